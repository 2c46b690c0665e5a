/*
 * Connects a BeaconM25InputViewModel to the name and pin fields in both directions. Values flow in
 * from the model's deviceName and pin LiveData and are written into nameEdit and pinEdit through
 * setEditTextData. Typed text flows out through two cached OnTextChanged adapters that forward to
 * onDeviceNameChanged and onPinChanged. Each source of change sets its own bit in mDirtyFlags: 0x1
 * for the name LiveData, 0x2 for the pin LiveData, 0x4 for a replaced model and 0x8 for a full
 * invalidation. executeBindings then refreshes only the parts whose mask includes a set bit.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.BeaconM25InputViewModel;

public class FragmentWizBeaconM25InputBindingImpl extends FragmentWizBeaconM25InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the slots after the bound ones, 3 to
        // 6. The root takes 0 and the two bound edits take 1 and 2, which makes the 7 slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wiz_input_name, 3);
        sViewsWithIds.put(R.id.wiz_input_pin, 4);
        sViewsWithIds.put(R.id.wiz_input_phone, 5);
        sViewsWithIds.put(R.id.phoneEdit, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Cached listener objects that setValue repoints on each pass, so they are not re-allocated.
     * OnTextChangedImpl1 serves the device name and OnTextChangedImpl serves the pin.
     */
    private OnTextChangedImpl1 mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl mViewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentWizBeaconM25InputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconM25InputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: slot 0 for deviceName and slot 1 for pin. The views
        // follow the superclass parameter order, so the name, phone and pin layouts come from
        // slots 3, 5 and 4.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the layout used to mark the bound views once they have been mapped.
        this.nameEdit.setTag(null);
        this.pinEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every branch mask (0xd, 0xc, 0xe), so the first pass sets both
                // fields' text and both watchers.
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
        boolean variableSet = true;
        // Only this id, which is routed to setViewModel, is accepted; any other id returns false.
        if (7798786 == variableId) {
            setViewModel((BeaconM25InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeaconM25InputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three branch masks, so a new model re-reads both LiveData,
            // re-registers their observers and rebuilds the watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the ones given to updateLiveDataRegistration: 0 is
                // deviceName and 1 is pin.
                return onChangeViewModelDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPin((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only a change of the whole value, fieldId 0, sets the name bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(androidx.lifecycle.LiveData<java.lang.String> ViewModelPin, int fieldId) {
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
        // Copies and resets the flags under the lock, so changes made during the pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeaconM25InputViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGetValue = null;
        OnTextChangedImpl1 viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String viewModelPinGetValue = null;
        OnTextChangedImpl viewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPin = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the name is refreshed when its LiveData emits, when the model
            // changes or when everything is invalidated. It is not refreshed when only the pin
            // emits, because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Re-points observer slot 0 to the current LiveData; null stops observing.
                    updateLiveDataRegistration(0, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            // 0xc is 0x4|0x8, so the listeners depend only on the model itself and no LiveData
            // emission rebuilds them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // Each cached adapter is created once and then pointed at the current model.
                    // With a null model both locals stay null, and null listeners are passed to
                    // setTextWatcher below.
                    if (viewModel != null) {
                        // read viewModel::onDeviceNameChanged
                        viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onPinChanged
                        viewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
            // 0xe is 0x2|0x4|0x8. For example, when the pin LiveData emits, onFieldChange(1, ...,
            // 0) sets 0x2. This pass then skips the name (0x2 & 0xd = 0) and the watchers (0x2 &
            // 0xc = 0) but re-reads the pin here.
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
            // Receives null when there is no model or the LiveData has no value yet.
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.nameEdit, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the on-change callback is given; the before, after and inverse-binding
            // listeners are null. Typed text therefore reaches the model only through these
            // OnTextChanged adapters.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.pinEdit, viewModelPinGetValue);
        }
    }
    /**
     * Forwards pin edits to onPinChanged. setValue returns null for a null model, so no listener
     * is installed, and onTextChanged relies on value being non-null.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private BeaconM25InputViewModel value;
        public OnTextChangedImpl setValue(BeaconM25InputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            value.onPinChanged(s, start, before, count);
        }
    }
    /**
     * Follows the same pattern as OnTextChangedImpl, but forwards to onDeviceNameChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private BeaconM25InputViewModel value;
        public OnTextChangedImpl1 setValue(BeaconM25InputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            value.onDeviceNameChanged(s, start, before, count);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
