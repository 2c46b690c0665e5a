/*
 * Connects the change-password screen's views to a ChangePasswordViewModel. Three text fields pass
 * every edit to the view model, the submit button calls onChangePassword, and three LiveData
 * validation results appear as errors on the matching input layouts. setViewModel, invalidateAll
 * and the LiveData observers routed through onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. The constructor calls invalidateAll, so the first pass binds everything, and three
 * small listener classes hold the current view model and are reused across passes.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

/**
 * Implements the callback Listener so that the click dispatcher built in the constructor routes
 * the button's click back into _internalCallbackOnClick.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements ru.bravania.app.feature.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is located by its view id, at slot 8 of the bindings array; the
        // remaining slots are filled from the views' binding tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnTextChangedImpl1 mViewModelOnConfirmPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * These stub fields are created on first need in executeBindings and then reused, with
     * setValue pointing each one at whichever view model is current.
     */
    private OnTextChangedImpl2 mViewModelOnNewPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl mViewModelOnOldPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root ConstraintLayout, 1 to 7 are the input layouts, edit
        // texts and button, and 8 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves one observer slot per validation LiveData, ids 0 to 2, the
        // same ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.changePassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.oldPasswordEdit.setTag(null);
        this.oldPasswordLayout.setTag(null);
        this.repeatPasswordEdit.setTag(null);
        this.repeatPasswordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ru.bravania.app.feature.profile.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings pass sets the click listener, the
        // text watchers and all three error messages.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x10 is set, yet every mask tested in executeBindings includes 0x10,
                // so every block runs; for example 0x10 & 0x19 is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false, so the caller learns that this
        // binding has no such variable.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.password.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads all
            // three LiveData and rebuilds the text watchers. It does not re-set the click
            // listener, which reads mViewModel at click time anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPasswordValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPasswordValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPasswordValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> ViewModelConfirmPasswordValidation, int fieldId) {
        // Only fieldId 0 marks this LiveData dirty; returning true lets the base class schedule a
        // rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> ViewModelOldPasswordValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> ViewModelNewPasswordValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.validation.PasswordValidation androidxLifecycleLiveDataGetValueReference = null;
        ru.bravania.app.feature.profile.password.ChangePasswordViewModel viewModel = mViewModel;
        OnTextChangedImpl androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> viewModelConfirmPasswordValidation = null;
        OnTextChangedImpl1 androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged1 = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> viewModelOldPasswordValidation = null;
        OnTextChangedImpl2 androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = null;
        ru.bravania.app.validation.PasswordValidation androidxLifecycleLiveDataGetValueReference3 = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.PasswordValidation> viewModelNewPasswordValidation = null;
        ru.bravania.app.validation.PasswordValidation androidxLifecycleLiveDataGetValueReference2 = null;

        // 0x1f is the union of all five flags, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the confirm LiveData changed (0x1), the view model was replaced (0x8) or
            // everything was invalidated (0x10): 0x1 | 0x8 | 0x10 = 0x19.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPasswordValidation
                        viewModelConfirmPasswordValidation = viewModel.getConfirmPasswordValidation();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // view model; later emissions come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelConfirmPasswordValidation);


                    if (viewModelConfirmPasswordValidation != null) {
                        // read viewModel.confirmPasswordValidation.getValue()
                        androidxLifecycleLiveDataGetValueReference = viewModelConfirmPasswordValidation.getValue();
                    }
            }
            // 0x18 leaves out the LiveData bits, so a validation change alone does not rebuild the
            // listener stubs.
            if ((dirtyFlags & 0x18L) != 0) {

                    // Without a view model the three listener locals stay null, and setTextWatcher
                    // below receives null listeners.
                    if (viewModel != null) {
                        // read viewModel::onOldPasswordTextChanged
                        androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnOldPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnOldPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnOldPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onConfirmPasswordTextChanged
                        androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged1 = (((mViewModelOnConfirmPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnConfirmPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnConfirmPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onNewPasswordTextChanged
                        androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = (((mViewModelOnNewPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnNewPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelOnNewPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
            // Same pattern for the old-password LiveData, in slot 1 with bit 0x2 (0x2 | 0x8 | 0x10
            // = 0x1a).
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.oldPasswordValidation
                        viewModelOldPasswordValidation = viewModel.getOldPasswordValidation();
                    }
                    updateLiveDataRegistration(1, viewModelOldPasswordValidation);


                    if (viewModelOldPasswordValidation != null) {
                        // read viewModel.oldPasswordValidation.getValue()
                        androidxLifecycleLiveDataGetValueReference3 = viewModelOldPasswordValidation.getValue();
                    }
            }
            // Same pattern for the new-password LiveData, in slot 2 with bit 0x4 (0x4 | 0x8 | 0x10
            // = 0x1c).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.newPasswordValidation
                        viewModelNewPasswordValidation = viewModel.getNewPasswordValidation();
                    }
                    updateLiveDataRegistration(2, viewModelNewPasswordValidation);


                    if (viewModelNewPasswordValidation != null) {
                        // read viewModel.newPasswordValidation.getValue()
                        androidxLifecycleLiveDataGetValueReference2 = viewModelNewPasswordValidation.getValue();
                    }
            }
        }
        // Flag 0x10 is set only by invalidateAll, so the click listener is attached on the first
        // pass and again after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.changePassword.setOnClickListener(mCallback20);
        }
        // Pairing: newPasswordEdit gets the new-password stub, oldPasswordEdit the old-password
        // stub and repeatPasswordEdit the confirm-password stub; only the onTextChanged slot is
        // supplied.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, androidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's current value is
            // null.
            ru.bravania.app.feature.profile.password.ChangePasswordBindingKt.setPasswordErrorMessage(this.newPasswordLayout, androidxLifecycleLiveDataGetValueReference2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ru.bravania.app.feature.profile.password.ChangePasswordBindingKt.setPasswordErrorMessage(this.oldPasswordLayout, androidxLifecycleLiveDataGetValueReference3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The confirm-password result is shown on repeatPasswordLayout, the layout that wraps
            // repeatPasswordEdit.
            ru.bravania.app.feature.profile.password.ChangePasswordBindingKt.setPasswordErrorMessage(this.repeatPasswordLayout, androidxLifecycleLiveDataGetValueReference);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.profile.password.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onChangePassword();
        }
    }
    // Listener Stubs
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.password.ChangePasswordViewModel value;
        /**
         * Returns null rather than this for a null model, so a caller that passes null gets no
         * listener instead of one that would fail in onTextChanged.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.password.ChangePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards the edit arguments unchanged; value must already have been set through
            // setValue before the watcher fires.
            this.value.onOldPasswordTextChanged(text, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.password.ChangePasswordViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.profile.password.ChangePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards edits of repeatPasswordEdit to the confirm-password handler.
            this.value.onConfirmPasswordTextChanged(text, start, before, count);
        }
    }
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.password.ChangePasswordViewModel value;
        public OnTextChangedImpl2 setValue(ru.bravania.app.feature.profile.password.ChangePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards edits of newPasswordEdit to the new-password handler.
            this.value.onNewPasswordTextChanged(text, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPasswordValidation
        flag 1 (0x2L): viewModel.oldPasswordValidation
        flag 2 (0x4L): viewModel.newPasswordValidation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
