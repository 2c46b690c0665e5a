/*
 * Binds an EditDeviceInfoViewModel to a screen of device-name, two SIM-number and VIN inputs,
 * pushing view-model state into the views and sending typed text back to the view model. A
 * view-model change or a change in any of six observed LiveData sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, re-reads and re-observes only
 * the LiveData whose bit is set, and passes each value to static adapters or to setVisibility.
 * Four small listener classes forward text changes from four edit fields to view-model methods.
 * mDirtyFlags is the only state shared across threads and is always read or written under the lock
 * on this.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentEditDeviceInfoBindingImpl extends FragmentEditDeviceInfoBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to fixed slots in the bindings
     * array: the toolbar goes to 13 and deviceNameDescr to 14. This is why the constructor casts
     * bindings[13] and bindings[14] but never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and only read afterwards, by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.deviceNameDescr, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnTextChangedImpl phone1ChangedListener;
    @Nullable
    private OnTextChangedImpl1 phone2ChangedListener;
    @Nullable
    private OnTextChangedImpl2 vinChangedListener;
    @Nullable
    private OnTextChangedImpl3 deviceNameChangedListener;
    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Public entry: mapBindings walks the root and fills an array of 15 views (indexes 0 to 14),
     * which the private constructor then hands out.
     */
    public FragmentEditDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEditDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six LiveData slots, 0 to 5, used by updateLiveDataRegistration and
        // onFieldChange. Each bindings index is cast to the view type the superclass field
        // expects, so the index order here must stay in line with the layout's mapping.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clears the tag that mapBindings used to find each bound view, so the tag is free for
        // other uses.
        this.deviceNameEdit.setTag(null);
        this.deviceNameInput.setTag(null);
        this.importContacts1Icon.setTag(null);
        this.importContacts2Icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simNumber1Edit.setTag(null);
        this.simNumber1Input.setTag(null);
        this.simNumber2Edit.setTag(null);
        this.simNumber2Input.setTag(null);
        this.simNumberDescr.setTag(null);
        this.vinNumberDescr.setTag(null);
        this.vinNumberEdit.setTag(null);
        this.vinNumberInput.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty with 0x80 and schedules the first pass, so every view gets its
        // initial value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs, the flags: 0x80 alone is enough because every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Zero means executeBindings has consumed
            // every change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The one recognised variable id; the same constant is later passed to
        // notifyPropertyChanged. Any other id returns false and stores nothing, so the caller
        // knows this layout does not hold that variable.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel ViewModel) {
        // Assigns the inherited field. The next pass reads it once into a local, so a concurrent
        // replacement does not split one pass between two models.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model, or null,
            // re-reads all six LiveData and rebuilds all four text watchers.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the view-model variable changed, then schedules
        // executeBindings through the base class.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot n must
        // dispatch to the handler for the same LiveData. An unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHereDevice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.PhoneValidation>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelApplyContact((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.ApplyContact>) object, fieldId);
            case 4 :
                return onChangeViewModelVinValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNameValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHereDevice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHereDevice, int fieldId) {
        // Only fieldId 0 (the whole value) counts as a change. Any other id returns false and sets
        // no bit. The same check is repeated in the five handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Returning true after setting the bit tells the base class to schedule a rebind.
                // Only the isHereDevice branch (mask 0xc1) will then do work.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPhoneValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.PhoneValidation> ViewModelPhoneValidation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Phone validation bit. It drives both SIM inputs' validation through mask 0xc2.
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo> ViewModelDeviceInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Device info bit. It drives every DeviceInfoBindingKt setter under mask 0xc4.
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelApplyContact(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.ApplyContact> ViewModelApplyContact, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Apply-contact bit. It drives both SIM edit fields under mask 0xc8.
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelVinValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelVinValidation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // VIN validation bit, under mask 0xd0.
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelDeviceNameValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelDeviceNameValidation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Device-name validation bit, under mask 0xe0.
                mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written sets a fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsHereDeviceViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHereDevice = null;
        java.lang.Boolean viewModelIsHereDeviceGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsHereDeviceGetValue = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.PhoneValidation> viewModelPhoneValidation = null;
        ru.bravania.app.feature.device.model.PhoneValidation viewModelPhoneValidationGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo> viewModelDeviceInfo = null;
        OnTextChangedImpl viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher = null;
        OnTextChangedImpl1 viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher1 = null;
        OnTextChangedImpl2 viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher2 = null;
        ru.bravania.app.feature.device.model.ApplyContact viewModelApplyContactGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelVinValidation = null;
        ru.bravania.app.validation.Validation viewModelVinValidationGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelDeviceNameValidation = null;
        ru.bravania.app.validation.Validation viewModelDeviceNameValidationGetValue = null;
        // Read once, so every block in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.ApplyContact> viewModelApplyContact1 = null;
        ru.bravania.app.feature.device.settings.ItemDeviceInfo viewModelDeviceInfoGetValue = null;
        OnTextChangedImpl3 viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher3 = null;

        // 0xff covers all eight defined bits; if none is set, every read is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is isHereDevice plus the two global bits. For example, if only isHereDevice
            // changed, dirtyFlags is 0x1, so this block and the 0xc1 writer run and the other five
            // reads are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHereDevice()
                        viewModelIsHereDevice = viewModel.isHereDevice();
                    }
                    // Observes the current LiveData in slot 0 and drops any earlier one. With no
                    // view model it passes null, which only removes the old observer.
                    updateLiveDataRegistration(0, viewModelIsHereDevice);


                    // A missing LiveData or a null value leaves the Boolean null. safeUnbox turns
                    // that into false, which gives View.VISIBLE; only a true value hides the VIN
                    // views with View.GONE.
                    if (viewModelIsHereDevice != null) {
                        // read viewModel.isHereDevice().getValue()
                        viewModelIsHereDeviceGetValue = viewModelIsHereDevice.getValue();
                    }


                    // read safeUnbox(viewModel.isHereDevice().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsHereDeviceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHereDeviceGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsHereDeviceGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.isHereDevice().getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsHereDeviceViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsHereDeviceGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same read-register-getValue pattern for slot 1. A null view model leaves the value
            // null, and null is still passed to the validation adapters.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneValidation()
                        viewModelPhoneValidation = viewModel.getPhoneValidation();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneValidation);


                    if (viewModelPhoneValidation != null) {
                        // read viewModel.getPhoneValidation().getValue()
                        viewModelPhoneValidationGetValue = viewModelPhoneValidation.getValue();
                    }
            }
            // Slot 2. The one ItemDeviceInfo value read here feeds eleven adapter calls below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceInfo()
                        viewModelDeviceInfo = viewModel.getDeviceInfo();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceInfo);


                    if (viewModelDeviceInfo != null) {
                        // read viewModel.getDeviceInfo().getValue()
                        viewModelDeviceInfoGetValue = viewModelDeviceInfo.getValue();
                    }
            }
            // 0xc0 holds only the global bits: the listeners depend on the view model, not on any
            // LiveData value, so a LiveData change never rebuilds them.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // Creates each holder on first need and points it at the view model; setValue
                    // returns the holder. When viewModel is null this block is skipped, so all
                    // four locals stay null and the watchers below are set to null.
                    if (viewModel != null) {
                        // read viewModel::onPhone1Changed
                        viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher = (((phone1ChangedListener == null) ? (phone1ChangedListener = new OnTextChangedImpl()) : phone1ChangedListener)).setValue(viewModel);
                        // read viewModel::onPhone2Changed
                        viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher1 = (((phone2ChangedListener == null) ? (phone2ChangedListener = new OnTextChangedImpl1()) : phone2ChangedListener)).setValue(viewModel);
                        // read viewModel::onVINChanged
                        viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher2 = (((vinChangedListener == null) ? (vinChangedListener = new OnTextChangedImpl2()) : vinChangedListener)).setValue(viewModel);
                        // read viewModel::onDeviceNameChanged
                        viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher3 = (((deviceNameChangedListener == null) ? (deviceNameChangedListener = new OnTextChangedImpl3()) : deviceNameChangedListener)).setValue(viewModel);
                    }
            }
            // Slot 3, read for the two apply-contact setters.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApplyContact()
                        viewModelApplyContact1 = viewModel.getApplyContact();
                    }
                    updateLiveDataRegistration(3, viewModelApplyContact1);


                    if (viewModelApplyContact1 != null) {
                        // read viewModel.getApplyContact().getValue()
                        viewModelApplyContactGetValue = viewModelApplyContact1.getValue();
                    }
            }
            // Slot 4, read for the VIN validation setter.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVinValidation()
                        viewModelVinValidation = viewModel.getVinValidation();
                    }
                    updateLiveDataRegistration(4, viewModelVinValidation);


                    if (viewModelVinValidation != null) {
                        // read viewModel.getVinValidation().getValue()
                        viewModelVinValidationGetValue = viewModelVinValidation.getValue();
                    }
            }
            // Slot 5, read for the device-name validation setter.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceNameValidation()
                        viewModelDeviceNameValidation = viewModel.getDeviceNameValidation();
                    }
                    updateLiveDataRegistration(5, viewModelDeviceNameValidation);


                    if (viewModelDeviceNameValidation != null) {
                        // read viewModel.getDeviceNameValidation().getValue()
                        viewModelDeviceNameValidationGetValue = viewModelDeviceNameValidation.getValue();
                    }
            }
        }
        // Writers run only after every read above, each gated by the same mask as its read. On a
        // full pass these deviceInfo setters run before the text watchers are attached at the 0xc0
        // block.
        if ((dirtyFlags & 0xc4L) != 0) {

            // The same ItemDeviceInfo, possibly null, goes to every setter. setSim1Visibility is
            // applied to the first import icon, the first SIM input and simNumberDescr, and
            // setSim2Visibility to the second icon and input.
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setDeviceName(this.deviceNameEdit, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim1Visibility(this.importContacts1Icon, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim2Visibility(this.importContacts2Icon, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim1PhoneNumber(this.simNumber1Edit, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim1Visibility(this.simNumber1Input, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setPhoneHint1(this.simNumber1Input, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim2PhoneNumber(this.simNumber2Edit, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim2Visibility(this.simNumber2Input, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setPhoneHint2(this.simNumber2Input, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSim1Visibility(this.simNumberDescr, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setVIN(this.vinNumberEdit, viewModelDeviceInfoGetValue);
        }
        // Attaches only the on-text-changed callback; before-, after-text and inverse-binding
        // listeners are null. Passing null watchers, when there is no view model, leaves no
        // view-model callback on these fields.
        if ((dirtyFlags & 0xc0L) != 0) {

            // The device-name field gets holder 3, the SIM fields holders 0 and 1, and the VIN
            // field holder 2; changing this pairing would send text to the wrong view-model
            // method.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.simNumber1Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.simNumber2Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAndroidxDatabindingAdaptersTextViewBindingAdapterTextWatcher2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Device-name validation state goes to the TextInputLayout, not to the edit field.
        if ((dirtyFlags & 0xe0L) != 0) {

            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setDeviceNameValidation(this.deviceNameInput, viewModelDeviceNameValidationGetValue);
        }
        // One ApplyContact value is offered to both SIM edit fields, each through its own adapter.
        if ((dirtyFlags & 0xc8L) != 0) {

            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setApplyContactNumber1(this.simNumber1Edit, viewModelApplyContactGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setApplyContactNumber2(this.simNumber2Edit, viewModelApplyContactGetValue);
        }
        // One PhoneValidation value feeds both SIM input layouts.
        if ((dirtyFlags & 0xc2L) != 0) {

            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSimNumber1Validation(this.simNumber1Input, viewModelPhoneValidationGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSimNumber2Validation(this.simNumber2Input, viewModelPhoneValidationGetValue);
        }
        // The description and the input share one computed visibility, so they always show or hide
        // together.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.vinNumberDescr.setVisibility(viewModelIsHereDeviceViewGONEViewVISIBLE);
            this.vinNumberInput.setVisibility(viewModelIsHereDeviceViewGONEViewVISIBLE);
        }
        // VIN validation state goes to the VIN TextInputLayout.
        if ((dirtyFlags & 0xd0L) != 0) {

            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setVINValidation(this.vinNumberInput, viewModelVinValidationGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model the callback is sent to, replaced by each setValue call.
         */
        private ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel;
        /**
         * Returns null for a null view model, so the binding installs no watcher instead of one
         * that would call a method on null.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Used only while a non-null holder is installed; the four arguments from the text watcher
         * are forwarded unchanged to onPhone1Changed.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.viewModel.onPhone1Changed(s, start, before, count);
        }
    }
    /**
     * Same holder pattern for the second SIM field: a null view model makes setValue return null,
     * and text changes go unchanged to onPhone2Changed.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.viewModel.onPhone2Changed(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel;
        /**
         * Returns itself only for a non-null view model, keeping onTextChanged away from a null
         * target.
         */
        public OnTextChangedImpl2 setValue(ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards the VIN field's text-change arguments to onVINChanged.
            this.viewModel.onVINChanged(s, start, before, count);
        }
    }
    /**
     * Holder for the device-name field, installed on deviceNameEdit; the same null rule as the
     * other three holders applies.
     */
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel;
        public OnTextChangedImpl3 setValue(ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards the device-name field's text-change arguments to onDeviceNameChanged.
            this.viewModel.onDeviceNameChanged(s, start, before, count);
        }
    }
}
