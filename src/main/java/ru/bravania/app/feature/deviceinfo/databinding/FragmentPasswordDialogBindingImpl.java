/*
 * Binds the password dialog to a DeviceInfoViewModel. Each text change in passwordEditText goes to
 * onPasswordChange, the value of the passwordValidation LiveData is applied to passwordLayout
 * through DeviceInfoBindingKt.setPasswordValidation, and acceptButton calls onAcceptButtonClick.
 * mDirtyFlags uses 0x1 for a LiveData value change, 0x2 for a new view model and 0x4 for a full
 * refresh. executeBindings reads and clears these bits under the lock and runs only the steps they
 * select. A single cached OnTextChangedImpl is repointed at each new view model.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_password_dialog: root tag "layout/fragment_password_dialog_0", bound views tagged
 * passwordEditText "binding_1", passwordLayout "binding_2", acceptButton "binding_3".
 * The typed password and its validation go through the DeviceInfoViewModel shared with the
 * device info screen.
 */
public class FragmentPasswordDialogBindingImpl extends FragmentPasswordDialogBinding implements ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cancelButton and title are found by id in slots 4 and 5 and have no expressions in
        // executeBindings. Slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created on first use and reused on later passes; setValue repoints it at the current view
     * model.
     */
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBindingImpl.OnTextChangedImpl mViewModelOnPasswordChangeOnTextChanged;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indexes 0 to 5 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordLayout.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed: it passes the 0x7, 0x6 and 0x4 tests, so the first pass
                // installs the watcher, the validation and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false.
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 triggers both the LiveData re-registration and the watcher replacement on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7208961);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.PasswordValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.PasswordValidation> ViewModelPasswordValidation, int fieldId) {
        // Only a BR._all change of the observed LiveData sets 0x1. Other ids return false and
        // request no rebind.
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.PasswordValidation> viewModelPasswordValidation = null;
        ru.bravania.app.feature.deviceinfo.model.PasswordValidation viewModelPasswordValidationValue = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBindingImpl.OnTextChangedImpl viewModelOnPasswordChangeOnTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPasswordValidation()
                viewModelPasswordValidation = viewModel.getPasswordValidation();
            }
            // Runs with a null LiveData too, so the previous model's LiveData stops being
            // observed.
            updateLiveDataRegistration(0, viewModelPasswordValidation);
            if (viewModelPasswordValidation != null) {
                viewModelPasswordValidationValue = viewModelPasswordValidation.getValue();
            }
        }
        // The mask 0x6 skips this step when only 0x1 is set. For example, a new validation value
        // alone gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, because the watcher depends only on the
        // view model.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // With a null view model the watcher stays null, and setTextWatcher then replaces
                // the previous watcher with none.
                viewModelOnPasswordChangeOnTextChanged = (((mViewModelOnPasswordChangeOnTextChanged == null) ? (mViewModelOnPasswordChangeOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBindingImpl.OnTextChangedImpl()) : mViewModelOnPasswordChangeOnTextChanged).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPasswordChangeOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null validation value skips the call, so passwordLayout keeps the state it was
            // last given.
            if (viewModelPasswordValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setPasswordValidation(this.passwordLayout, viewModelPasswordValidationValue);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; the callback reads mViewModel at click time.
            this.acceptButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is mCallback1; a tap with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAcceptButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Adapts TextViewBindingAdapter.OnTextChanged to the view model's onPasswordChange.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no watcher rather than
            // one that would call through null.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            // value is never null while installed, because setValue returns null in that case. The
            // four arguments are the TextWatcher onTextChanged values: text, start, before and
            // count.
            this.value.onPasswordChange(p0, p1, p2, p3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getPasswordValidation()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
