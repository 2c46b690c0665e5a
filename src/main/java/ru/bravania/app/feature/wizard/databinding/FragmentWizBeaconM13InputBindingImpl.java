/*
 * Keeps the name, phone and IMEI fields of the beacon M13 input screen in step with three LiveData
 * strings of BeaconM13InputViewModel. Pending work is kept as bits in mDirtyFlags. setViewModel,
 * invalidateAll and the three onChange handlers set bits and ask for a rebind. executeBindings
 * then takes and clears the bits under one lock and rereads only the values those bits cover. Text
 * typed in the name and IMEI fields goes back to the view model through two listener classes that
 * hold the current view model; the phone field only receives text.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizBeaconM13InputBindingImpl extends FragmentWizBeaconM13InputBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the three text input layouts are found by
        // id at slots 4 to 6. The root and edit fields fill slots 0 to 3, and the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wiz_input_name, 4);
        sViewsWithIds.put(R.id.wiz_input_imei, 5);
        sViewsWithIds.put(R.id.wiz_input_phone, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnTextChangedImpl1 mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Kept between passes so each rebind reuses the same listener object and only swaps its view
     * model through setValue.
     */
    private OnTextChangedImpl mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentWizBeaconM13InputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconM13InputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, 0 to 2, that onFieldChange dispatches. Slot 2 is the
        // IMEI edit, 1 the name edit and 3 the phone edit. Slots 5, 4 and 6 are the IMEI, name and
        // phone layouts.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.imeiEdit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // Starts with every value pending, so the first executeBindings reads and registers
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with flag 4 alone (0x10). Every mask in executeBindings
                // includes 0x10, so every branch still runs and no bits from before are needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is routed to setViewModel. Any other id returns false, telling the caller
        // that the variable does not belong to this layout.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in every mask of executeBindings. A new view model therefore rereads
            // and re-registers all three LiveData fields and rebuilds both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for deviceName, 1 for
        // phone, 2 for IMEI. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImei((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // fieldId 0 stands for the LiveData value as a whole. Only then is flag 0 set and true
        // returned, so the next pass rereads deviceName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImei(androidx.lifecycle.LiveData<java.lang.String> ViewModelImei, int fieldId) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel viewModel = mViewModel;
        java.lang.String viewModelImeiGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        OnTextChangedImpl viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        OnTextChangedImpl1 viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImei = null;

        // 0x1f covers flags 0 to 4, so the whole read block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flag 0, 3 or 4. For example, a deviceName change alone leaves 0x1: 0x1 &
            // 0x19 is nonzero, but 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the name is reread.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.deviceName
                    viewModelDeviceName = (viewModel != null) ? viewModel.getDeviceName() : null;
                    // Points slot 0 at the current LiveData, so later value changes reach
                    // onChangeViewModelDeviceName. With a null view model, null is passed and the
                    // text read stays null.
                    updateLiveDataRegistration(0, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            // 0x1a is flag 1, 3 or 4: a phone value change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.phone
                    viewModelPhone = (viewModel != null) ? viewModel.getPhone() : null;
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // 0x18 is only a new view model or a full invalidate. A LiveData value change never
            // rebuilds the listeners, and with a null view model both listener locals stay null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onImeiChanged
                    viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    // read viewModel::onDeviceNameChanged
                    viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
            }
            // 0x1c is flag 2, 3 or 4: an IMEI value change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.imei
                    viewModelImei = (viewModel != null) ? viewModel.getImei() : null;
                    updateLiveDataRegistration(2, viewModelImei);


                    if (viewModelImei != null) {
                        // read viewModel.imei.getValue()
                        viewModelImeiGetValue = viewModelImei.getValue();
                    }
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // written only when its value was reread in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.imeiEdit, viewModelImeiGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the onTextChanged callback is given; the other three are passed as null. The
            // IMEI and name listeners are set together because both depend on the same flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imeiEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.nameEdit, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The phone field goes through the plain setText adapter and gets no watcher, so this
            // binding sends no edits of phoneEdit back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model the listener calls into. setValue returns null when this is null, so a
         * listener is only handed to a watcher while it holds a view model.
         */
        private ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes all four text change arguments unchanged to onImeiChanged.
            this.value.onImeiChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes all four text change arguments unchanged to onDeviceNameChanged.
            this.value.onDeviceNameChanged(s, start, before, count);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.imei
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
