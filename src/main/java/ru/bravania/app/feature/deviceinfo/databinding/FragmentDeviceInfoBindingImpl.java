/*
 * Keeps the device info screen in step with DeviceInfoViewModel. Twelve LiveData values of the
 * view model are observed through numbered slots. When one changes, onFieldChange sets its dirty
 * bit and asks for a rebind, and executeBindings then reads the marked values and updates only the
 * views they feed. Edits flow back through five reusable text watcher wrappers, while nine click
 * listeners and one drop-down item listener route by source id to view model methods. The
 * constructor's invalidateAll schedules the first full bind, and setViewModel forces every
 * LiveData to be read again.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_device_info: root tag "layout/fragment_device_info_0", bound views tagged
 * deviceNameEditText "binding_1", deviceNameLayout "binding_2", simNumber1EditText "binding_3", simNumber1Layout "binding_4", contactsIcon1 "binding_5", simNumber2EditText "binding_6", simNumber2Layout "binding_7", contactsIcon2 "binding_8", registrationPlateEditText "binding_9", registrationPlateLayout "binding_10", vinEditText "binding_11", vinLayout "binding_12", vinDescriptionIcon "binding_13", vehicleCategoryText "binding_14", simCardsLayout "binding_15", deviceCodesLayout "binding_16", addDeviceCodesDescription "binding_17", deviceInfoLayout "binding_18", removeDevice "binding_19", moveDevice "binding_20", detachSharedDevice "binding_21".
 * The fields show the loaded device data; edits go back through the text watchers, and the
 * sections and buttons follow the view model.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding implements ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener.Listener, ru.bravania.app.feature.deviceinfo.generated.callback.OnItemClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to inflate separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that carry only an id to their slots in the bindings array. These seven
        // views, slots 22 to 28, take part in no expressions, so they are found by id rather than
        // by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.container, 23);
        sViewsWithIds.put(R.id.carInfoTitle, 24);
        sViewsWithIds.put(R.id.deviceCodesTitle, 25);
        sViewsWithIds.put(R.id.deviceInfoTitle, 26);
        sViewsWithIds.put(R.id.simCardsTitle, 27);
        sViewsWithIds.put(R.id.vehicleCategoryLayout, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Text watcher wrappers are created the first time a view model is bound and are then reused.
     * Later binds only retarget them with setValue.
     */
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl mViewModelOnDeviceNameChangedOnTextChanged;
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl1 mViewModelOnSimNumber1ChangedOnTextChanged;
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl2 mViewModelOnSimNumber2ChangedOnTextChanged;
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl3 mViewModelOnRegistrationPlateChangedOnTextChanged;
    private ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl4 mViewModelOnVINChangedOnTextChanged;
    /**
     * Item listener for the vehicle category drop-down. It forwards the chosen position.
     */
    private final android.widget.AdapterView.OnItemClickListener mCallbackItem1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array has 29 slots: the root at 0, the 21 tagged views at 1 to 21, and the seven id-only
     * views at 22 to 28.
     */
    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of LiveData slots observed, local field ids 0 to 11. The views then
        // follow in the order the superclass expects, which differs from slot order.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.Button) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // The binding tags were needed only to find the views. Clearing them leaves each view's
        // tag free for other use.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deviceNameEditText.setTag(null);
        this.deviceNameLayout.setTag(null);
        this.simNumber1EditText.setTag(null);
        this.simNumber1Layout.setTag(null);
        this.contactsIcon1.setTag(null);
        this.simNumber2EditText.setTag(null);
        this.simNumber2Layout.setTag(null);
        this.contactsIcon2.setTag(null);
        this.registrationPlateEditText.setTag(null);
        this.registrationPlateLayout.setTag(null);
        this.vinEditText.setTag(null);
        this.vinLayout.setTag(null);
        this.vinDescriptionIcon.setTag(null);
        this.vehicleCategoryText.setTag(null);
        this.simCardsLayout.setTag(null);
        this.deviceCodesLayout.setTag(null);
        this.addDeviceCodesDescription.setTag(null);
        this.deviceInfoLayout.setTag(null);
        this.removeDevice.setTag(null);
        this.moveDevice.setTag(null);
        this.detachSharedDevice.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 6);
        mCallback7 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 7);
        mCallback8 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 8);
        mCallback9 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 9);
        mCallbackItem1 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnItemClickListener(this, 1);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 13 alone is enough: every mask tested in executeBindings includes 0x2000,
                // so this rebinds all views. It is also the only state that attaches the click
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new view model or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable belongs to this layout. Any other id returns false so the
        // caller can tell it was not applied.
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 12 is in every mask except the listener-only 0x2000. A new model therefore re-reads and
     * re-registers all twelve LiveData and retargets the text watchers, while the click listeners
     * stay as they are because they read mViewModel at click time.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7208961);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration, so
        // slots 0 to 11 follow the same order as the reads there. An unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceNameValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 2 :
                return onChangeViewModelSimNumber1Validation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 3 :
                return onChangeViewModelSimNumber2Validation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 4 :
                return onChangeViewModelVinValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 5 :
                return onChangeViewModelRegPlateValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 6 :
                return onChangeViewModelContactSelected((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeViewModelDeviceShared((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAreSimCardsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAreDeviceCodesAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelAreDeviceCodesSaved((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsHereDevice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, BR._all, marks flag 0. Returning true tells the base binding to
     * request a rebind. The eleven handlers below work the same way, each with its own bit.
     */
    private boolean onChangeViewModelDeviceInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo> ViewModelDeviceInfo, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 feeds only the device name layout's validation state.
     */
    private boolean onChangeViewModelDeviceNameValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelDeviceNameValidation, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags 2 and 3 feed the first and second SIM number layouts respectively.
     */
    private boolean onChangeViewModelSimNumber1Validation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelSimNumber1Validation, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimNumber2Validation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelSimNumber2Validation, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 drives the VIN layout's validation, and flag 5 below drives the plate layout's.
     */
    private boolean onChangeViewModelVinValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelVinValidation, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegPlateValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelRegPlateValidation, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 carries the picked contact to both SIM number fields.
     */
    private boolean onChangeViewModelContactSelected(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> ViewModelContactSelected, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags 7 to 11 each control only the visibility of some sections and buttons.
     */
    private boolean onChangeViewModelDeviceShared(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeviceShared, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreSimCardsAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreSimCardsAvailable, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreDeviceCodesAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreDeviceCodesAvailable, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreDeviceCodesSaved(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreDeviceCodesSaved, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHereDevice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHereDevice, int fieldId) {
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Views are touched here, one pass per requested rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo> viewModelDeviceInfo = null;
        ru.bravania.app.feature.deviceinfo.model.ItemDeviceInfo viewModelDeviceInfoValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelDeviceNameValidation = null;
        ru.bravania.app.validation.Validation viewModelDeviceNameValidationValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelSimNumber1Validation = null;
        ru.bravania.app.validation.Validation viewModelSimNumber1ValidationValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelSimNumber2Validation = null;
        ru.bravania.app.validation.Validation viewModelSimNumber2ValidationValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelVinValidation = null;
        ru.bravania.app.validation.Validation viewModelVinValidationValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelRegPlateValidation = null;
        ru.bravania.app.validation.Validation viewModelRegPlateValidationValue = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> viewModelContactSelected = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelContactSelectedValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeviceShared = null;
        java.lang.Boolean viewModelDeviceSharedValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreSimCardsAvailable = null;
        java.lang.Boolean viewModelAreSimCardsAvailableValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreDeviceCodesAvailable = null;
        java.lang.Boolean viewModelAreDeviceCodesAvailableValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreDeviceCodesSaved = null;
        java.lang.Boolean viewModelAreDeviceCodesSavedValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHereDevice = null;
        java.lang.Boolean viewModelIsHereDeviceValue = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl viewModelOnDeviceNameChangedOnTextChanged = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl1 viewModelOnSimNumber1ChangedOnTextChanged = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl2 viewModelOnSimNumber2ChangedOnTextChanged = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl3 viewModelOnRegistrationPlateChangedOnTextChanged = null;
        ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl4 viewModelOnVINChangedOnTextChanged = null;

        // 0x3fff covers flags 0 to 13. All twelve LiveData are read together whenever any one of
        // them changes, so every later block works with current values.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if (viewModel != null) {
                // read viewModel.getDeviceInfo()
                viewModelDeviceInfo = viewModel.getDeviceInfo();
            }
            // Registering under slot 0 makes a change of this LiveData come back as onFieldChange
            // case 0. With a null view model the LiveData is null and the slot observes nothing.
            updateLiveDataRegistration(0, viewModelDeviceInfo);
            if (viewModelDeviceInfo != null) {
                // A LiveData that has never been set yields null here, and the blocks below then
                // leave their views untouched or treat the value as false.
                viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getDeviceNameValidation()
                viewModelDeviceNameValidation = viewModel.getDeviceNameValidation();
            }
            updateLiveDataRegistration(1, viewModelDeviceNameValidation);
            if (viewModelDeviceNameValidation != null) {
                viewModelDeviceNameValidationValue = viewModelDeviceNameValidation.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getSimNumber1Validation()
                viewModelSimNumber1Validation = viewModel.getSimNumber1Validation();
            }
            updateLiveDataRegistration(2, viewModelSimNumber1Validation);
            if (viewModelSimNumber1Validation != null) {
                viewModelSimNumber1ValidationValue = viewModelSimNumber1Validation.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getSimNumber2Validation()
                viewModelSimNumber2Validation = viewModel.getSimNumber2Validation();
            }
            updateLiveDataRegistration(3, viewModelSimNumber2Validation);
            if (viewModelSimNumber2Validation != null) {
                viewModelSimNumber2ValidationValue = viewModelSimNumber2Validation.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getVinValidation()
                viewModelVinValidation = viewModel.getVinValidation();
            }
            updateLiveDataRegistration(4, viewModelVinValidation);
            if (viewModelVinValidation != null) {
                viewModelVinValidationValue = viewModelVinValidation.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getRegPlateValidation()
                viewModelRegPlateValidation = viewModel.getRegPlateValidation();
            }
            updateLiveDataRegistration(5, viewModelRegPlateValidation);
            if (viewModelRegPlateValidation != null) {
                viewModelRegPlateValidationValue = viewModelRegPlateValidation.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getContactSelected()
                viewModelContactSelected = viewModel.getContactSelected();
            }
            updateLiveDataRegistration(6, viewModelContactSelected);
            if (viewModelContactSelected != null) {
                viewModelContactSelectedValue = viewModelContactSelected.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getDeviceShared()
                viewModelDeviceShared = viewModel.getDeviceShared();
            }
            updateLiveDataRegistration(7, viewModelDeviceShared);
            if (viewModelDeviceShared != null) {
                viewModelDeviceSharedValue = viewModelDeviceShared.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getAreSimCardsAvailable()
                viewModelAreSimCardsAvailable = viewModel.getAreSimCardsAvailable();
            }
            updateLiveDataRegistration(8, viewModelAreSimCardsAvailable);
            if (viewModelAreSimCardsAvailable != null) {
                viewModelAreSimCardsAvailableValue = viewModelAreSimCardsAvailable.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getAreDeviceCodesAvailable()
                viewModelAreDeviceCodesAvailable = viewModel.getAreDeviceCodesAvailable();
            }
            updateLiveDataRegistration(9, viewModelAreDeviceCodesAvailable);
            if (viewModelAreDeviceCodesAvailable != null) {
                viewModelAreDeviceCodesAvailableValue = viewModelAreDeviceCodesAvailable.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getAreDeviceCodesSaved()
                viewModelAreDeviceCodesSaved = viewModel.getAreDeviceCodesSaved();
            }
            updateLiveDataRegistration(10, viewModelAreDeviceCodesSaved);
            if (viewModelAreDeviceCodesSaved != null) {
                viewModelAreDeviceCodesSavedValue = viewModelAreDeviceCodesSaved.getValue();
            }
            if (viewModel != null) {
                // read viewModel.isHereDevice()
                viewModelIsHereDevice = viewModel.isHereDevice();
            }
            // Slot 11 is the last one, which matches the 12 given to the superclass.
            updateLiveDataRegistration(11, viewModelIsHereDevice);
            if (viewModelIsHereDevice != null) {
                viewModelIsHereDeviceValue = viewModelIsHereDevice.getValue();
            }
        }
        // 0x3000 means a new view model or a full invalidate. Only then are the watchers replaced,
        // since plain data changes do not affect them.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                // The cached wrapper is reused and pointed at the current model. When the model is
                // null no wrapper is made and the watcher argument stays null.
                viewModelOnDeviceNameChangedOnTextChanged = (((mViewModelOnDeviceNameChangedOnTextChanged == null) ? (mViewModelOnDeviceNameChangedOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl()) : mViewModelOnDeviceNameChangedOnTextChanged).setValue(viewModel));
            }
            // Watchers are attached before the text is set below. Setting the loaded text
            // therefore also goes through the view model's change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnDeviceNameChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                viewModelOnSimNumber1ChangedOnTextChanged = (((mViewModelOnSimNumber1ChangedOnTextChanged == null) ? (mViewModelOnSimNumber1ChangedOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl1()) : mViewModelOnSimNumber1ChangedOnTextChanged).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.simNumber1EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSimNumber1ChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                viewModelOnSimNumber2ChangedOnTextChanged = (((mViewModelOnSimNumber2ChangedOnTextChanged == null) ? (mViewModelOnSimNumber2ChangedOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl2()) : mViewModelOnSimNumber2ChangedOnTextChanged).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.simNumber2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSimNumber2ChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                viewModelOnRegistrationPlateChangedOnTextChanged = (((mViewModelOnRegistrationPlateChangedOnTextChanged == null) ? (mViewModelOnRegistrationPlateChangedOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl3()) : mViewModelOnRegistrationPlateChangedOnTextChanged).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationPlateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnRegistrationPlateChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                viewModelOnVINChangedOnTextChanged = (((mViewModelOnVINChangedOnTextChanged == null) ? (mViewModelOnVINChangedOnTextChanged = new ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl.OnTextChangedImpl4()) : mViewModelOnVINChangedOnTextChanged).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnVINChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs when device info, the view model or everything is dirty. A null value leaves all
        // fields as they were. For example, if isOneOrLessSim is true, the second SIM layout and
        // its contacts icon become GONE.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (viewModelDeviceInfoValue != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameEditText, viewModelDeviceInfoValue.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simNumber1EditText, viewModelDeviceInfoValue.getSimNumber1());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simNumber2EditText, viewModelDeviceInfoValue.getSimNumber2());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationPlateEditText, viewModelDeviceInfoValue.getCarNumber());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinEditText, viewModelDeviceInfoValue.getVin());
                // The category and SIM hints go through the screen's own binding helpers, which
                // receive the whole item for the hints.
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setSelectedCategory(this.vehicleCategoryText, viewModelDeviceInfoValue.getCategory());
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setFirstSimHint(this.simNumber1Layout, viewModelDeviceInfoValue);
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setSecondSimHint(this.simNumber2Layout, viewModelDeviceInfoValue);
                this.simNumber2Layout.setVisibility((!viewModelDeviceInfoValue.isOneOrLessSim()) ? android.view.View.VISIBLE : android.view.View.GONE);
                this.contactsIcon2.setVisibility((!viewModelDeviceInfoValue.isOneOrLessSim()) ? android.view.View.VISIBLE : android.view.View.GONE);
                // The device info section shows only when isStarlineDeviceInfoAvailable is true.
                this.deviceInfoLayout.setVisibility((viewModelDeviceInfoValue.isStarlineDeviceInfoAvailable()) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // A null validation keeps the layout's previous error state. Only a real value is applied.
        if ((dirtyFlags & 0x3002L) != 0) {
            if (viewModelDeviceNameValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setDeviceNameValidation(this.deviceNameLayout, viewModelDeviceNameValidationValue);
            }
        }
        // Both SIM layouts use the same helper, each with its own validation LiveData.
        if ((dirtyFlags & 0x3004L) != 0) {
            if (viewModelSimNumber1ValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setSimNumberValidation(this.simNumber1Layout, viewModelSimNumber1ValidationValue);
            }
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            if (viewModelSimNumber2ValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setSimNumberValidation(this.simNumber2Layout, viewModelSimNumber2ValidationValue);
            }
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            if (viewModelVinValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setVINValidation(this.vinLayout, viewModelVinValidationValue);
            }
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            if (viewModelRegPlateValidationValue != null) {
                ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setCarNumberValidation(this.registrationPlateLayout, viewModelRegPlateValidationValue);
            }
        }
        // Unlike the validation blocks, this passes null on to the helpers. Both SIM fields
        // receive the same pair, and the helpers decide which field it fills.
        if ((dirtyFlags & 0x3040L) != 0) {
            ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setImportedSimNumber1(this.simNumber1EditText, viewModelContactSelectedValue);
            ru.bravania.app.feature.deviceinfo.DeviceInfoBindingKt.setImportedSimNumber2(this.simNumber2EditText, viewModelContactSelectedValue);
        }
        // A null shared flag counts as false. Shared true shows only detach; false or null shows
        // remove and move instead.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.detachSharedDevice.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSharedValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.removeDevice.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSharedValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.moveDevice.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSharedValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Null counts as false here, so the SIM section stays hidden until the LiveData is true.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.simCardsLayout.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreSimCardsAvailableValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.deviceCodesLayout.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreDeviceCodesAvailableValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The description shows while codes are not saved, including while the value is still
        // null.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.addDeviceCodesDescription.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreDeviceCodesSavedValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The VIN field and its info icon hide together when isHereDevice is true.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.vinLayout.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHereDeviceValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.vinDescriptionIcon.setVisibility((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHereDeviceValue)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only flag 13 attaches the listeners, so they are set on the first bind and on each
        // invalidateAll. They need no rebind for a new model because each click reads mViewModel
        // at that moment.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.contactsIcon1.setOnClickListener(mCallback1);
            this.contactsIcon2.setOnClickListener(mCallback2);
            this.vinDescriptionIcon.setOnClickListener(mCallback3);
            this.simCardsLayout.setOnClickListener(mCallback4);
            this.deviceCodesLayout.setOnClickListener(mCallback5);
            this.deviceInfoLayout.setOnClickListener(mCallback6);
            this.removeDevice.setOnClickListener(mCallback7);
            this.moveDevice.setOnClickListener(mCallback8);
            this.detachSharedDevice.setOnClickListener(mCallback9);
            this.vehicleCategoryText.setOnItemClickListener(mCallbackItem1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. Each case reads the
        // current model and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSimNumber1ContactsIconClick();
                }
                break;
            }
            case 2: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSimNumber2ContactsIconClick();
                }
                break;
            }
            case 3: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVINInfoIconClick();
                }
                break;
            }
            case 4: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSimCardsLayoutClick();
                }
                break;
            }
            case 5: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeviceCodesLayoutClick();
                }
                break;
            }
            case 6: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeviceInfoLayoutClick();
                }
                break;
            }
            case 7: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRemoveDeviceClick();
                }
                break;
            }
            // Source 8 belongs to the move button, which calls onChangeOwnerClick.
            case 8: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeOwnerClick();
                }
                break;
            }
            case 9: {
                ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDetachDeviceClick();
                }
                break;
            }
        }
    }
    /**
     * Wraps the view model as a text watcher callback and forwards all four text-change arguments.
     * setValue returns null for a null model, which lets executeBindings pass no watcher at all.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            // The four arguments are the text, the start of the change, the replaced length and
            // the new length.
            this.value.onDeviceNameChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Wrappers 1 to 4 work the same way, forwarding to the first and second SIM number, plate and
     * VIN handlers.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            this.value.onSimNumber1Changed(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl2 setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            this.value.onSimNumber2Changed(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl3 setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            this.value.onRegistrationPlateChanged(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value;
        public OnTextChangedImpl4 setValue(ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            this.value.onVINChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Only the category drop-down uses an item listener, so sourceId is not checked. Only the
     * clicked position reaches the view model.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCategorySelected(callbackArg_2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getDeviceInfo()
        flag 1 (0x2L): viewModel.getDeviceNameValidation()
        flag 2 (0x4L): viewModel.getSimNumber1Validation()
        flag 3 (0x8L): viewModel.getSimNumber2Validation()
        flag 4 (0x10L): viewModel.getVinValidation()
        flag 5 (0x20L): viewModel.getRegPlateValidation()
        flag 6 (0x40L): viewModel.getContactSelected()
        flag 7 (0x80L): viewModel.getDeviceShared()
        flag 8 (0x100L): viewModel.getAreSimCardsAvailable()
        flag 9 (0x200L): viewModel.getAreDeviceCodesAvailable()
        flag 10 (0x400L): viewModel.getAreDeviceCodesSaved()
        flag 11 (0x800L): viewModel.isHereDevice()
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
