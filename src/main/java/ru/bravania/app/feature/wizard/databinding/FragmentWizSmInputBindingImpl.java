/*
 * Binds the input step's view model to its layout: nameEdit shows and reports the device name, and
 * pinEdit shows and reports the pin. A long of dirty bits records what changed. setViewModel,
 * invalidateAll and the two LiveData callbacks set bits and ask for a rebind; executeBindings
 * later takes and clears the bits, re-reads only the affected values and pushes them into the
 * views. The two LiveData objects are observed through local field slots 0 and 1, and two reusable
 * listener objects forward text edits back to the view model.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizSmInputBindingImpl extends FragmentWizSmInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no expressions; mapBindings puts them at indexes 3 to 6, after
     * the root at 0 and the bound nameEdit and pinEdit at 1 and 2. phoneEdit is listed here, so
     * nothing in this class sets its text or watches it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wiz_input_name, 3);
        sViewsWithIds.put(R.id.wiz_input_pin, 4);
        sViewsWithIds.put(R.id.wiz_input_phone, 5);
        sViewsWithIds.put(R.id.phoneEdit, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created on the first bind that has a view model and reused after that; setValue only swaps
     * the view model it forwards to.
     */
    private FragmentWizSmInputBindingImpl.OnTextChangedImpl pinWatcher;
    private FragmentWizSmInputBindingImpl.OnTextChangedImpl1 deviceNameWatcher;

    public FragmentWizSmInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, the ones used by sViewsWithIds and by the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWizSmInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots for the two LiveData objects, deviceName in slot 0 and pin
        // in slot 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags of the bound views are cleared only after mapBindings has used them to find the
        // views. setRootTag then links this binding to root so bind can find it, and invalidateAll
        // queues the first full bind.
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.pinEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones start value. Flag 0x8 lies
                // inside the 0xd, 0xc and 0xe masks, so the next pass refreshes both texts and
                // both watchers.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the view model's, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // variable id of viewModel
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks used by executeBindings. A new view model, or null,
            // therefore re-reads both LiveData objects, re-registers their observers and rebuilds
            // both text listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPin((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // fieldId 0 means the LiveData value changed. The 0x1 bit matches only the 0xd mask, so
        // only nameEdit's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(androidx.lifecycle.LiveData<java.lang.String> ViewModelPin, int fieldId) {
        // 0x2 matches only 0xe, so a pin change refreshes pinEdit's text and leaves the name and
        // the watchers untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGetValue = null;
        java.lang.String viewModelPinGetValue = null;
        ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel viewModel = mViewModel;
        FragmentWizSmInputBindingImpl.OnTextChangedImpl viewModelPinAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        FragmentWizSmInputBindingImpl.OnTextChangedImpl1 viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPin = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                // Runs even when the view model is null: registering null drops the observer on
                // any earlier deviceName LiveData, so its old values stop triggering rebinds.
                updateLiveDataRegistration(0, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.getValue()
                    viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model both listeners stay null, and the adapter is handed no
                // callback, so edits reach nothing.
                if(viewModel != null) {
                    // read (viewModel::onPinChanged)
                    viewModelPinAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((pinWatcher == null) ? (pinWatcher = new FragmentWizSmInputBindingImpl.OnTextChangedImpl()) : pinWatcher).setValue(viewModel));
                    // read (viewModel::onDeviceNameChanged)
                    viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((deviceNameWatcher == null) ? (deviceNameWatcher = new FragmentWizSmInputBindingImpl.OnTextChangedImpl1()) : deviceNameWatcher).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pin
                        viewModelPin = viewModel.getPin();
                    }
                updateLiveDataRegistration(1, viewModelPin);


                if (viewModelPin != null) {
                    // read viewModel.pin.getValue()
                    viewModelPinGetValue = viewModelPin.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value may be null here, when there is no view model, no deviceName LiveData, or
            // no value in it.
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.nameEdit, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each field gets its own listener: nameEdit forwards to onDeviceNameChanged and
            // pinEdit to onPinChanged. The before, after and inverse callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelPinAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.pinEdit, viewModelPinGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * It is non-null whenever this listener reaches a view, because setValue returns null
         * instead of this for a null view model; onTextChanged dereferences it without a check.
         */
        private ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel value;
        public FragmentWizSmInputBindingImpl.OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            value.onPinChanged(text, start, before, count);
        }
    }
    /**
     * Follows the same pattern as OnTextChangedImpl but forwards nameEdit edits to
     * onDeviceNameChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel value;
        public FragmentWizSmInputBindingImpl.OnTextChangedImpl1 setValue(ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            value.onDeviceNameChanged(text, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.pin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
