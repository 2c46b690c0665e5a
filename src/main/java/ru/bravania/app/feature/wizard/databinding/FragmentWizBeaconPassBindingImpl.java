/*
 * Binds the beacon password screen to a BeaconPassViewModel in both directions. The view model's
 * password LiveData is observed and written into passEdit, and a text watcher sends typed changes
 * to the view model's onPasswordChanged. Setting the view model, invalidateAll and password
 * emissions each set a bit in mDirtyFlags and request a rebind; executeBindings clears the bits
 * and decides from them whether to reapply the text, the watcher or both.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass.BeaconPassViewModel;

public class FragmentWizBeaconPassBindingImpl extends FragmentWizBeaconPassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // passInput has no expression and is found by id at index 2; passEdit at index 1 is found
        // by its tag.
        sViewsWithIds.put(R.id.passInput, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnTextChangedImpl passwordTextChanged;

    public FragmentWizBeaconPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root ScrollView, passEdit, passInput.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the password LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passEdit.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x4, which lies in both the 0x7 and 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this variable id is accepted; others return false with no change.
        if (7798786 == variableId) {
            setViewModel((BeaconPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeaconPassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the watcher and read the password LiveData from
            // the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 marks password dirty (bit 0x1); true signals a rebind.
        if (fieldId == 0) {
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
        // Flags are copied and zeroed under the lock, so updates that arrive mid-pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPasswordGetValue = null;
        BeaconPassViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword = null;
        OnTextChangedImpl ViewModelOnPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // The watcher depends only on the view model, so it is rebuilt for bits 0x2 or
                    // 0x4, not for password emissions.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (ViewModel != null) {
                            // One watcher is created lazily and reused, with only its target
                            // swapped.
                            if (passwordTextChanged == null) {
                                passwordTextChanged = new OnTextChangedImpl();
                            }
                            ViewModelOnPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher = passwordTextChanged.setValue(ViewModel);
                        }
                    }

                        if (ViewModel != null) {
                            // read ViewModel.password
                            ViewModelPassword = ViewModel.getPassword();
                        }
                        // Keeps slot 0 observing the current view model's password LiveData; null
                        // removes the observation.
                        updateLiveDataRegistration(0, ViewModelPassword);

                if ((dirtyFlags & 0x7L) != 0) {

                        if (ViewModelPassword != null) {
                            // read ViewModel.password.getValue()
                            ViewModelPasswordGetValue = ViewModelPassword.getValue();
                        }
                }
        }
        // Example: if the password LiveData emits, dirtyFlags is 0x1; 0x1 & 0x7 is non-zero, so
        // the value is reapplied, while 0x1 & 0x6 is zero, so the watcher is left in place.
        if ((dirtyFlags & 0x7L) != 0) {
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.passEdit, ViewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the on-text-changed callback is set; it is null when the view model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ViewModelOnPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that receives password edits; replaced on each pass with bit 0x2 or 0x4 set.
         */
        private BeaconPassViewModel value;
        public OnTextChangedImpl setValue(BeaconPassViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so onTextChanged never runs with a null
            // target.
            return this.value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Passes the new text with its start, replaced length and added length to the view
            // model.
            this.value.onPasswordChanged(s, start, before, count);
        }
    }

}
