/*
 * Connects the device info screen to DeviceInfoViewModel through four observed LiveData values:
 * isHereDevice, deviceInfo, hasGsmModule and deviceShared. A change to any of them sets its own
 * bit in mDirtyFlags, so executeBindings refreshes only the views that depend on it. Bit 0x10
 * marks a new view model and 0x20 a full refresh; both are part of every group mask, so either one
 * reloads all four values. setViewModel, the LiveData callbacks and invalidateAll only set bits
 * and request a rebind, and executeBindings later takes and clears the mask under the lock. Clicks
 * on the move and remove buttons come back through _internalCallbackOnClick to the view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.DeviceInfoViewModel;
import ru.bravania.app.feature.device.settings.ItemDeviceInfo;

/**
 * Implements OnClickListener.Listener so both button callbacks return here with a sourceId and
 * read the current view model at click time.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 13 to 16 so mapBindings can find them by id. These views
        // have no expressions and are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.deviceInfoLayout, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.firmwareTitle, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 9 view, not exposed by the parent class; executeBindings sets its visibility opposite
     * to detachSharedDevice.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Built once in the constructor and attached in executeBindings. The number given to each is
     * the sourceId checked in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback44;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots: 0 to 12 for the root and the views with expressions, and 13
        // to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching localFieldId 0 to 3 in onFieldChange.
        // The slot order must match the parent parameters; for example, slot 12 becomes
        // detachSharedDevice and slot 3 becomes vinTitle.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each mapped view's tag removes its binding marker. setRootTag then links the
        // root to this binding for later bind() lookups.
        this.detachSharedDevice.setTag(null);
        this.deviceName.setTag(null);
        this.devicePhone.setTag(null);
        this.firmwareVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.moveDevice.setTag(null);
        this.removeDevice.setTag(null);
        this.serial.setTag(null);
        this.serialTitle.setTag(null);
        this.typeDescr.setTag(null);
        this.vinNumber.setTag(null);
        this.vinTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 2);
        // Source id 1 is attached to moveDevice and id 2 to removeDevice in executeBindings.
        mCallback44 = new OnClickListener(this, 1);
        // Must come after the callbacks exist, because the first pass, triggered by the refresh
        // bit, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set, yet every group mask includes 0x20, so all views
                // and both listeners are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the stored mask only gains bits
            // 0x1 to 0x20, because executeBindings adds its branch bits to a local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "viewModel"
        if (8060958 == variableId) {
            setViewModel((DeviceInfoViewModel) variable);
        }
        else {
            // Any other id returns false to tell the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 belongs to every group mask, so the next pass reloads and re-registers all four
            // LiveData values from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the slot given to
        // updateLiveDataRegistration, and true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHereDevice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelHasGsmModule((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceShared((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHereDevice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHereDevice, int fieldId) {
        // Only fieldId 0, the LiveData's value change, sets bit 0x1; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo> ViewModelDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2 with bit 0x4; slot 3 below sets 0x8.
     */
    private boolean onChangeViewModelHasGsmModule(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasGsmModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceShared(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeviceShared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsHereDeviceGetValue = null;
        java.lang.Boolean viewModelHasGsmModuleGetValue = null;
        java.lang.Boolean viewModelDeviceSharedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHereDevice = null;
        int viewModelIsHereDeviceViewGONEViewVISIBLE = 0;
        ItemDeviceInfo viewModelDeviceInfoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeviceShared = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasGsmModule = null;
        boolean viewModelHasGsmModuleGetValueInt8Int0 = false;
        int viewModelDeviceSharedViewGONEViewVISIBLE = 0;
        int viewModelDeviceSharedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDeviceInfoGetValueGetSerial = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceInfo> viewModelDeviceInfo = null;
        boolean viewModelDeviceSharedGetValueInt8Int0 = false;
        boolean viewModelIsHereDeviceGetValueInt8Int0 = false;
        ru.bravania.app.feature.device.settings.DeviceInfoViewModel viewModel = mViewModel;
        int viewModelDeviceInfoGetValueGetSerialInt0 = 0;
        boolean viewModelDeviceInfoGetValueGetSerialInt0Int0 = false;
        int viewModelDeviceInfoGetValueGetSerialInt0Int0ViewGONEViewVISIBLE = 0;
        int viewModelHasGsmModuleViewVISIBLEViewGONE = 0;

        // 0x3f is the six source bits. The branch bits from 0x40 upward are added to the local
        // copy only inside this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the isHereDevice bit 0x1 with the view model bit 0x10 and the refresh
            // bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHereDevice
                        viewModelIsHereDevice = viewModel.isHereDevice();
                    }
                    // Points slot 0 at the current LiveData; a null value drops the old observer,
                    // so a replaced or cleared view model stops driving these views.
                    updateLiveDataRegistration(0, viewModelIsHereDevice);


                    if (viewModelIsHereDevice != null) {
                        // read viewModel.isHereDevice.getValue()
                        viewModelIsHereDeviceGetValue = viewModelIsHereDevice.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value leaves the VIN
                    // rows visible.
                    viewModelIsHereDeviceGetValueInt8Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHereDeviceGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsHereDeviceGetValueInt8Int0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isHereDevice.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsHereDeviceViewGONEViewVISIBLE = ((viewModelIsHereDeviceGetValueInt8Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

            // 0x32 combines the deviceInfo bit 0x2 with 0x10 and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceInfo
                        viewModelDeviceInfo = viewModel.getDeviceInfo();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceInfo);


                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.getValue()
                        viewModelDeviceInfoGetValue = viewModelDeviceInfo.getValue();
                    }


                    // A null ItemDeviceInfo leaves serial null, which the length check below
                    // treats the same as an empty string.
                    if (viewModelDeviceInfoGetValue != null) {
                        // read viewModel.deviceInfo.getValue().serial
                        viewModelDeviceInfoGetValueGetSerial = viewModelDeviceInfoGetValue.getSerial();
                    }
                    // read viewModel.deviceInfo.getValue().serial?.length() ?: 0
                    viewModelDeviceInfoGetValueGetSerialInt0 = (viewModelDeviceInfoGetValueGetSerial != null) ? viewModelDeviceInfoGetValueGetSerial.length() : 0;
                    // serial is null or empty
                    viewModelDeviceInfoGetValueGetSerialInt0Int0 = viewModelDeviceInfoGetValueGetSerialInt0 == 0;
                // Example: serial "A1" has length 2, so the empty test is false and both serial
                // rows are VISIBLE; null or "" gives length 0 and GONE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelDeviceInfoGetValueGetSerialInt0Int0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // an empty serial hides the serial rows
                        viewModelDeviceInfoGetValueGetSerialInt0Int0ViewGONEViewVISIBLE = ((viewModelDeviceInfoGetValueGetSerialInt0Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x34 combines hasGsmModule 0x4 with 0x10 and 0x20. A null value unboxes to false,
            // which hides the remove button.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasGsmModule
                        viewModelHasGsmModule = viewModel.getHasGsmModule();
                    }
                    updateLiveDataRegistration(2, viewModelHasGsmModule);


                    if (viewModelHasGsmModule != null) {
                        // read viewModel.hasGsmModule.getValue()
                        viewModelHasGsmModuleGetValue = viewModelHasGsmModule.getValue();
                    }


                    viewModelHasGsmModuleGetValueInt8Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasGsmModuleGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelHasGsmModuleGetValueInt8Int0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.hasGsmModule.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasGsmModuleViewVISIBLEViewGONE = ((viewModelHasGsmModuleGetValueInt8Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 combines deviceShared 0x8 with 0x10 and 0x20; the one Boolean yields two
            // opposite visibilities below.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceShared
                        viewModelDeviceShared = viewModel.getDeviceShared();
                    }
                    updateLiveDataRegistration(3, viewModelDeviceShared);


                    if (viewModelDeviceShared != null) {
                        // read viewModel.deviceShared.getValue()
                        viewModelDeviceSharedGetValue = viewModelDeviceShared.getValue();
                    }


                    viewModelDeviceSharedGetValueInt8Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSharedGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelDeviceSharedGetValueInt8Int0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelDeviceSharedGetValueInt8Int0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.deviceShared.getValue() ? View.GONE : View.VISIBLE
                    viewModelDeviceSharedViewGONEViewVISIBLE = ((viewModelDeviceSharedGetValueInt8Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.deviceShared.getValue() ? View.VISIBLE : View.GONE
                    viewModelDeviceSharedViewVISIBLEViewGONE = ((viewModelDeviceSharedGetValueInt8Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Shared: detachSharedDevice is VISIBLE and the slot 9 layout is GONE. Not shared or null:
        // the reverse. Exactly one of the two shows.
        if ((dirtyFlags & 0x38L) != 0) {

            this.detachSharedDevice.setVisibility(viewModelDeviceSharedViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelDeviceSharedViewGONEViewVISIBLE);
        }
        // Each DeviceInfoBindingKt setter receives the ItemDeviceInfo value, which is null
        // whenever the view model, its LiveData or the value itself is null.
        if ((dirtyFlags & 0x32L) != 0) {

            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setDeviceName(this.deviceName, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setPhones(this.devicePhone, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setFirmware(this.firmwareVersion, viewModelDeviceInfoGetValue);
            this.serial.setVisibility(viewModelDeviceInfoGetValueGetSerialInt0Int0ViewGONEViewVISIBLE);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setSerial(this.serial, viewModelDeviceInfoGetValue);
            this.serialTitle.setVisibility(viewModelDeviceInfoGetValueGetSerialInt0Int0ViewGONEViewVISIBLE);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setHardwareType(this.typeDescr, viewModelDeviceInfoGetValue);
            ru.bravania.app.feature.device.settings.DeviceInfoBindingKt.setVIN(this.vinNumber, viewModelDeviceInfoGetValue);
        }
        // Listeners are attached only on a full refresh, which the constructor guarantees on the
        // first pass. A new view model needs no re-attach, because the callbacks read mViewModel
        // at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.moveDevice.setOnClickListener(mCallback44);
            this.removeDevice.setOnClickListener(mCallback45);
        }
        // Only removeDevice depends on hasGsmModule; this method never sets moveDevice's
        // visibility.
        if ((dirtyFlags & 0x34L) != 0) {

            this.removeDevice.setVisibility(viewModelHasGsmModuleViewVISIBLEViewGONE);
        }
        // Both VIN rows are GONE when isHereDevice is true, and VISIBLE when it is false or null.
        if ((dirtyFlags & 0x31L) != 0) {

            this.vinNumber.setVisibility(viewModelIsHereDeviceViewGONEViewVISIBLE);
            this.vinTitle.setVisibility(viewModelIsHereDeviceViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.DeviceInfoViewModel viewModel = mViewModel;



                // mViewModel is read at click time, so a click before setViewModel, or after it is
                // set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeviceTransferClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.DeviceInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same null guard as case 1; the remove handler runs only while a view model
                    // is present.
                    viewModel.onRemoveDeviceClick();
                }
                break;
            }
        }
    }
    /**
     * The field initializer sets all ones, but the constructor's invalidateAll replaces that with
     * 0x20 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHereDevice
        flag 1 (0x2L): viewModel.deviceInfo
        flag 2 (0x4L): viewModel.hasGsmModule
        flag 3 (0x8L): viewModel.deviceShared
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.deviceInfo.getValue().serial is not empty
        flag 7 (0x80L): viewModel.deviceInfo.getValue().serial is empty
        flag 8 (0x100L): viewModel.deviceShared.getValue() is false
        flag 9 (0x200L): viewModel.deviceShared.getValue() is true
        flag 10 (0x400L): viewModel.isHereDevice.getValue() is false
        flag 11 (0x800L): viewModel.isHereDevice.getValue() is true
        flag 12 (0x1000L): viewModel.deviceShared.getValue() is false
        flag 13 (0x2000L): viewModel.deviceShared.getValue() is true
        flag 14 (0x4000L): viewModel.hasGsmModule.getValue() is false
        flag 15 (0x8000L): viewModel.hasGsmModule.getValue() is true
    flag mapping end*/
}
