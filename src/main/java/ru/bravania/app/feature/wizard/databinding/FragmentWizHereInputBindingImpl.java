/*
 * Keeps the phone entry views of the here-input layout in step with HereInputViewModel. Each of
 * the model's four LiveData values (two phone strings, two PhoneValidation results) is observed
 * under a local field id from 0 to 3, and a change sets one bit in mDirtyFlags; setViewModel and
 * invalidateAll set bits of their own. executeBindings takes and clears the flags under the lock
 * and re-reads only the LiveData whose bit, model bit or invalidate bit is set. It then pushes the
 * values through WizardBindingKt adapters. Edits flow back to the model through the two
 * OnTextChanged wrappers, and the continue button reaches onContinueButtonClick through
 * mCallback1.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizHereInputBindingImpl extends FragmentWizHereInputBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slots 6 to 10 in the bindings array;
        // tagged views take slots 0 to 5, and the constructor's casts rely on both numberings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.formTitle, 6);
        sViewsWithIds.put(R.id.importTargetPhoneIcon, 7);
        sViewsWithIds.put(R.id.targetPhoneHint, 8);
        sViewsWithIds.put(R.id.importOwnerPhoneIcon, 9);
        sViewsWithIds.put(R.id.ownerPhoneHint, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created on the first pass with a model and then reused, with only the model it points at
     * swapped by setValue.
     */
    @Nullable
    private ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBindingImpl.OnTextChangedImpl mTargetPhoneListener;
    /**
     * Cached the same way as mTargetPhoneListener, for the owner phone field.
     */
    @Nullable
    private ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBindingImpl.OnTextChangedImpl1 mOwnerPhoneListener;

    // OnTextChanged: viewModel.onTargetPhoneChanged
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel value;
        /**
         * Returns null when the model is null, so setTextWatcher gets no OnTextChanged and the
         * field stops reporting edits; otherwise it returns this same instance.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onTargetPhoneChanged(s, start, before, count);
        }
    }
    // OnTextChanged: viewModel.onOwnerPhoneChanged
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the TextWatcher arguments on unchanged.
            this.value.onOwnerPhoneChanged(s, start, before, count);
        }
    }

    public FragmentWizHereInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills an 11-slot array: tagged views by tag index,
        // the rest by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWizHereInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the LiveData local field ids 0 to 3 handled in onFieldChange.
        // bindings[9] and bindings[7] go to the owner and target import icons, as sViewsWithIds
        // assigns them.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clears the tags mapBindings read. formTitle, the icons and the hints have no tag, so
        // they are not touched.
        this.continueBtn.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.ownerPhoneEdit.setTag(null);
        this.ownerPhoneLayout.setTag(null);
        this.targetPhoneEdit.setTag(null);
        this.targetPhoneLayout.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, the invalidate bit. Every mask in executeBindings
                // includes it, so the next pass re-reads all four LiveData, rewires both text
                // listeners and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including LiveData changes not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is mapped to setViewModel; any other id leaves the binding unchanged and
        // returns false.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask (0x31, 0x32, 0x30, 0x34, 0x38), so a new model
            // re-reads all four LiveData and rewires both text listeners. It is not in 0x20, so
            // the click listener is not set again.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 target validation, 1
        // owner validation, 2 owner phone, 3 target phone. Unknown ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetPhoneValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation>) object, fieldId);
            case 1 :
                return onChangeViewModelOwnerPhoneValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation>) object, fieldId);
            case 2 :
                return onChangeViewModelOwnerPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeViewModelTargetPhoneValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation> ViewModelTargetPhoneValidation, int fieldId) {
        // Worked case: a new target validation arrives as fieldId 0 and sets 0x1. The next pass
        // then passes only the 0x3f and 0x31 checks and calls setPhoneErrorMessage on
        // targetPhoneLayout alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerPhoneValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation> ViewModelOwnerPhoneValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is picked up only by masks 0x3f and 0x32, which redo the owner error
                    // message.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelOwnerPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is picked up by masks 0x3f and 0x34, which rewrite ownerPhoneEdit's
                    // text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is picked up by masks 0x3f and 0x38, which rewrite targetPhoneEdit's
                    // text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so with no model the LiveData slots are unregistered and the
        // adapters receive null values and listeners.
        java.lang.String viewModelTargetPhoneGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation> viewModelTargetPhoneValidation = null;
        ru.bravania.app.feature.wizard.model.PhoneValidation viewModelOwnerPhoneValidationGetValue = null;
        java.lang.String viewModelOwnerPhoneGetValue = null;
        ru.bravania.app.feature.wizard.model.PhoneValidation viewModelTargetPhoneValidationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetPhone = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.PhoneValidation> viewModelOwnerPhoneValidation = null;
        // Read once, so the whole pass works from one model reference.
        ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOwnerPhone = null;
        ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBindingImpl.OnTextChangedImpl viewModelOnTargetPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBindingImpl.OnTextChangedImpl1 viewModelOnOwnerPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x3f covers all six flag bits; with no bit set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetPhoneValidation
                        viewModelTargetPhoneValidation = viewModel.getTargetPhoneValidation();
                    }
                    // Points slot 0 at the current LiveData, or clears it when null. This is why
                    // the slot is re-registered whenever the model may have changed.
                    updateLiveDataRegistration(0, viewModelTargetPhoneValidation);


                    // getValue is null while the LiveData holds no value, and setPhoneErrorMessage
                    // then receives null.
                    if (viewModelTargetPhoneValidation != null) {
                        // read viewModel.targetPhoneValidation.getValue()
                        viewModelTargetPhoneValidationGetValue = viewModelTargetPhoneValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerPhoneValidation
                        viewModelOwnerPhoneValidation = viewModel.getOwnerPhoneValidation();
                    }
                    updateLiveDataRegistration(1, viewModelOwnerPhoneValidation);


                    if (viewModelOwnerPhoneValidation != null) {
                        // read viewModel.ownerPhoneValidation.getValue()
                        viewModelOwnerPhoneValidationGetValue = viewModelOwnerPhoneValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // Wrappers are made or reused only when a model exists. Otherwise both locals
                    // stay null and the fields are left without a text callback.
                    if (viewModel != null) {
                        // read viewModel::onTargetPhoneChanged
                        viewModelOnTargetPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mTargetPhoneListener == null) ? (mTargetPhoneListener = new OnTextChangedImpl()) : mTargetPhoneListener).setValue(viewModel));
                        // read viewModel::onOwnerPhoneChanged
                        viewModelOnOwnerPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mOwnerPhoneListener == null) ? (mOwnerPhoneListener = new OnTextChangedImpl1()) : mOwnerPhoneListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerPhone
                        viewModelOwnerPhone = viewModel.getOwnerPhone();
                    }
                    // Slot 2 follows the owner phone string, which is written into ownerPhoneEdit
                    // further down.
                    updateLiveDataRegistration(2, viewModelOwnerPhone);


                    if (viewModelOwnerPhone != null) {
                        // read viewModel.ownerPhone.getValue()
                        viewModelOwnerPhoneGetValue = viewModelOwnerPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetPhone
                        viewModelTargetPhone = viewModel.getTargetPhone();
                    }
                    // Slot 3 follows the target phone string, which is written into
                    // targetPhoneEdit further down.
                    updateLiveDataRegistration(3, viewModelTargetPhone);


                    if (viewModelTargetPhone != null) {
                        // read viewModel.targetPhone.getValue()
                        viewModelTargetPhoneGetValue = viewModelTargetPhone.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback1 never changes and reads mViewModel at click time, so only the invalidate
            // bit needs to attach it.
            this.continueBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.google.android.material.textfield.TextInputEditText editText2 = this.ownerPhoneEdit;
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(editText2, viewModelOwnerPhoneGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the OnTextChanged hook is set; the before, after and inverse hooks stay null,
            // so edits reach the model only through onOwnerPhoneChanged and onTargetPhoneChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ownerPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnOwnerPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnTargetPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.google.android.material.textfield.TextInputLayout textInputLayout3 = this.ownerPhoneLayout;
            // Runs for mask 0x32: an owner validation change, a new model, or invalidation.
            ru.bravania.app.feature.wizard.WizardBindingKt.setPhoneErrorMessage(textInputLayout3, viewModelOwnerPhoneValidationGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.google.android.material.textfield.TextInputEditText editText3 = this.targetPhoneEdit;
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(editText3, viewModelTargetPhoneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.google.android.material.textfield.TextInputLayout textInputLayout6 = this.targetPhoneLayout;
            // Runs for mask 0x31: a target validation change, a new model, or invalidation.
            ru.bravania.app.feature.wizard.WizardBindingKt.setPhoneErrorMessage(textInputLayout6, viewModelTargetPhoneValidationGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, not bind time; with none set, the click does nothing.
        ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onContinueButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetPhoneValidation
        flag 1 (0x2L): viewModel.ownerPhoneValidation
        flag 2 (0x4L): viewModel.ownerPhone
        flag 3 (0x8L): viewModel.targetPhone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
