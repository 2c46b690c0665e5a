/*
 * Keeps the phone edit field in step with the view model. It writes the model's phone LiveData
 * value into the field and routes each text edit back to the model's onPhoneChanged. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and pushes the values into the views. Bit 0x1
 * means the phone value changed, 0x2 means the model was replaced, and 0x4 means a full refresh.
 * Any of these bits rewrites the text, but only 0x2 or 0x4 rewires the text watcher.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

@SuppressWarnings("unchecked")
public class FragmentWizBeaconPhoneBindingImpl extends FragmentWizBeaconPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array: the input layout goes to 2 and the contacts icon to 3. Slot 0 (the root) and slot
        // 1 (the edit field) are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneInput, 2);
        sViewsWithIds.put(R.id.importContactsIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private FragmentWizBeaconPhoneBindingImpl.OnTextChangedImpl phoneTextWatcher;

    public FragmentWizBeaconPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, the edit field and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the phone LiveData, which executeBindings registers as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags on the root and the edit field served only to locate them in mapBindings, so
        // they are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills the field and attaches
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in, because executeBindings treats 0x4 as
                // covering both the text and the watcher.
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
    @SuppressWarnings({"unchecked","deprecation"})
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7798786 is the only id this binding accepts. Any other id returns false, telling the
        // caller that this layout has no such variable.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass both reattach the watcher to the new model and re-read
            // that model's phone LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id is reported as no change.
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only field id 0 marks the phone value dirty; any other id returns false and triggers no
        // rebind.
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
        // The flags are copied and cleared under the lock. A change that arrives during the body
        // then sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel viewModel = mViewModel;
        FragmentWizBeaconPhoneBindingImpl.OnTextChangedImpl viewModelOnPhoneChanged = null;

        // Example: after setViewModel the flags are 0x2, so both this block and the watcher block
        // run. After a LiveData update the flags are 0x1, and 0x1 & 0x6 is 0, so only the text is
        // rewritten and the same listener stays attached.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel::onPhoneChanged, reusing the cached listener
                            viewModelOnPhoneChanged = ((phoneTextWatcher == null) ? (phoneTextWatcher = new FragmentWizBeaconPhoneBindingImpl.OnTextChangedImpl()) : phoneTextWatcher).setValue(viewModel);
                        }
                }
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Registering on every pass moves the observer to the current model's LiveData. A
                // null argument drops the observation when the model is null.
                updateLiveDataRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs with a null value as well, whenever the model or its LiveData is null or the
            // LiveData holds no value yet.
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Replaces the watcher attached on the previous pass. With a null listener, as when
            // the model is null, the old watcher is removed and none is added.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPhoneChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel value) {
            this.value = value;
            // Returns null for a null model so that no listener is attached at all.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards the edit's arguments unchanged to the model that was current at the last
            // rebind.
            value.onPhoneChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
