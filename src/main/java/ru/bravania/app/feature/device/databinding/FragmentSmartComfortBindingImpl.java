/*
 * Binds the smart comfort settings screen to a SmartComfortSettingsViewModel, mapping device
 * status, engine and cabin temperature, the option list and the enabled flag onto views and five
 * included option rows. Each of the five LiveData sources and the five included bindings has its
 * own local field id, and a change sets that field's bit in a shared dirty mask. executeBindings
 * takes and clears that mask, re-reads only the sources whose bits are set, and writes only the
 * matching views. Clicks and the switch toggle go through one listener object per view, each
 * tagged with a source id, and these ids are routed to view model calls.
 */
package ru.bravania.app.feature.device.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo;
import ru.bravania.app.feature.device.model.StatusType;
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptions;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureImpl;

/**
 * Implements both listener callback interfaces, so each wrapper built in the constructor calls
 * back into this object with its source id instead of holding its own logic.
 */
public class FragmentSmartComfortBindingImpl extends FragmentSmartComfortBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener, ru.bravania.app.feature.device.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Records which slots in the bindings array come from included layouts, so mapBindings creates
     * child bindings for those slots rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings array slots for views that have an id but no binding expression,
     * so mapBindings can still find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count of the bindings array, which matches the largest slot used
        // here, 32, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1 hosts five includes of the same option item layout, which land in
        // slots 17 to 21 and become the auto, steering wheel, mirrors and two seat rows in the
        // constructor.
        sIncludes.setIncludes(1, 
            new String[] {"adapter_smart_comfort_option_item", "adapter_smart_comfort_option_item", "adapter_smart_comfort_option_item", "adapter_smart_comfort_option_item", "adapter_smart_comfort_option_item"},
            new int[] {17, 18, 19, 20, 21},
            new int[] {ru.bravania.app.feature.device.R.layout.adapter_smart_comfort_option_item, ru.bravania.app.feature.device.R.layout.adapter_smart_comfort_option_item, ru.bravania.app.feature.device.R.layout.adapter_smart_comfort_option_item, ru.bravania.app.feature.device.R.layout.adapter_smart_comfort_option_item, ru.bravania.app.feature.device.R.layout.adapter_smart_comfort_option_item});
        // Slots 22 to 32 hold views that are only looked up by id, such as the toolbar, scroll
        // view and guidelines; none of them is written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.container, 23);
        sViewsWithIds.put(R.id.vScroll, 24);
        sViewsWithIds.put(R.id.salon, 25);
        sViewsWithIds.put(R.id.tempContainer, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.guideline1, 28);
        sViewsWithIds.put(R.id.guideline2, 29);
        sViewsWithIds.put(R.id.guideline3, 30);
        sViewsWithIds.put(R.id.guideline4, 31);
        sViewsWithIds.put(R.id.offlineReasonView, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 12 that shows the numeric temperature value as a string; it has no field
     * in the base class, so it is kept here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    // listeners
    private final View.OnClickListener mCallback55;
    /**
     * Listener wrappers, built once in the constructor and attached only on a full rebind; each
     * one reads mViewModel when it fires, so a new view model needs no re-attach.
     */
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;
    private final CompoundButton.OnCheckedChangeListener mCallback47;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;

    /**
     * Public entry point: mapBindings walks the inflated root once and fills a 33-slot array using
     * the include and id tables above, then the private constructor takes views out of that array.
     */
    public FragmentSmartComfortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array; each cast below must match the view type placed at that slot in
     * the layout, or the cast fails at construction.
     */
    private FragmentSmartComfortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, ids 0 to 9, which onFieldChange switches
        // on; the views follow in the order the base constructor expects, not slot order.
        super(bindingComponent, root, 10
            , (ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) bindings[20]
            , (ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) bindings[21]
            , (ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.ScrollView) bindings[24]
            );
        // Registers each included binding as a child of this one; the same is done for mirrors,
        // seat1, seat2 and steeringWheel below.
        setContainedBinding(this.auto);
        // Clears the tag each bound view carried for mapping, leaving the tag free for other code.
        this.cabin.setTag(null);
        this.cabinIcon.setTag(null);
        this.cabinValue.setTag(null);
        this.constraintLayout.setTag(null);
        this.dateTimeView.setTag(null);
        this.engine.setTag(null);
        this.engineIcon.setTag(null);
        this.indicatorValue.setTag(null);
        // The root and the value text view are taken from the array here because the base class
        // has no field for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.minus.setTag(null);
        setContainedBinding(this.mirrors);
        this.name.setTag(null);
        this.offlineLayout.setTag(null);
        this.optionSwitch.setTag(null);
        this.plus.setTag(null);
        setContainedBinding(this.seat1);
        setContainedBinding(this.seat2);
        setContainedBinding(this.steeringWheel);
        this.temp.setTag(null);
        this.toggleSmartComfort.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback55 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 9);
        // The second argument is the source id that _internalCallbackOnClick switches on; here 3
        // belongs to the plus button, and the other ids follow the wiring in executeBindings.
        mCallback49 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 3);
        mCallback52 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 6);
        mCallback54 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 8);
        mCallback53 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 7);
        mCallback47 = new ru.bravania.app.feature.device.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback50 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 4);
        mCallback48 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback51 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty and schedules the first executeBindings pass, which is also the
        // only pass that attaches the listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and its five children; it replaces any bits already
     * set, including the all-ones start value of mDirtyFlags, with the single full-rebind bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit; every section mask in executeBindings contains it,
                // so every section runs on the next pass.
                mDirtyFlags = 2048L;
        }
        // Children have their own dirty state, so they must be invalidated one by one; they are
        // bound at the end of the next executeBindings pass.
        steeringWheel.invalidateAll();
        auto.invalidateAll();
        mirrors.invalidateAll();
        seat1.invalidateAll();
        seat2.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes made in a row
        // are folded into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the five children has
     * pending work; the first true answer returns at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, since their state is guarded by their own
        // instances.
        if (steeringWheel.hasPendingBindings()) {
            return true;
        }
        if (auto.hasPendingBindings()) {
            return true;
        }
        if (mirrors.hasPendingBindings()) {
            return true;
        }
        if (seat1.hasPendingBindings()) {
            return true;
        }
        if (seat2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the view model variable; the method returns false for any other id so the
     * caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The single variable id this binding handles; a null value is accepted and clears the
        // view model.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x400 and asks for a rebind; bit 0x400 is in every section
     * mask, so the next pass re-reads all five LiveData sources and moves their observers to the
     * new object.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The flag is set under the lock that executeBindings uses to snapshot the mask, so a
            // pass running at the same time cannot lose it.
            mDirtyFlags |= 0x400L;
        }
        // Tells property observers of this binding that the view model has changed, before the
        // rebind is requested.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to all five children so their LiveData observers follow the
     * same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        steeringWheel.setLifecycleOwner(lifecycleOwner);
        auto.setLifecycleOwner(lifecycleOwner);
        mirrors.setLifecycleOwner(lifecycleOwner);
        seat1.setLifecycleOwner(lifecycleOwner);
        seat2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes; localFieldId tells which of the ten sources changed,
     * and a true result tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2, 3, 6 and 9 are the LiveData sources registered in executeBindings; ids 0, 4,
        // 5, 7 and 8 are the included option rows.
        switch (localFieldId) {
            case 0 :
                return onChangeMirrors((ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceStatusInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelEngineTemp((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature>) object, fieldId);
            case 3 :
                return onChangeViewModelItemOptions((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptions>) object, fieldId);
            case 4 :
                return onChangeSteeringWheel((ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) object, fieldId);
            case 5 :
                return onChangeSeat1((ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSmartComfortEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSeat2((ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) object, fieldId);
            case 8 :
                return onChangeAuto((ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding) object, fieldId);
            case 9 :
                return onChangeViewModelCabinTemp((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature>) object, fieldId);
        }
        // An unknown local field id causes no rebind.
        return false;
    }
    /**
     * Each handler below sets one bit, from 0x1 for id 0 up to 0x200 for id 9, and only for field
     * id 0; any other field id returns false and is ignored.
     */
    private boolean onChangeMirrors(ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding mirrors, int fieldId) {
        // Field id 0 is the id reported when the whole object or a LiveData value changes; for a
        // child binding this sets 0x1, which is in no section mask, so only executeBindingsOn for
        // the child does the work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is part of mask 0xc02, so only the status section and its three view writes
     * run on the next pass.
     */
    private boolean onChangeViewModelDeviceStatusInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo> viewModelDeviceStatusInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEngineTemp(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature> viewModelEngineTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemOptions(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptions> viewModelItemOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSteeringWheel(ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding steeringWheel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeat1(ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding seat1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartComfortEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmartComfortEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeat2(ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding seat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuto(ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding auto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which with 0x400 and 0x800 forms mask 0xe00, the cabin temperature section.
     */
    private boolean onChangeViewModelCabinTemp(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature> viewModelCabinTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it snapshots the dirty mask, computes values only for sections whose
     * mask bits are set, writes only those views, then binds the five children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during the pass sets
        // a fresh bit and gets its own later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // on another thread meanwhile.
        SmartComfortSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelTogglePresentationTitle = null;
        java.lang.String viewModelTempPresentationTempString = null;
        java.lang.String viewModelOptionsTempName = null;
        ItemTemperature viewModelEngineTemp = null;
        ItemTemperature viewModelCabinTemp = null;
        java.util.Date viewModelStatusInfoLastConnectionTime = null;
        List<ItemSmartComfortOption> viewModelOptionsSeats = null;
        ItemSmartComfortOptionDefault viewModelOptionsSteeringWheelCast = null;
        ItemSmartComfortOptionDefault viewModelOptionsMirrorsCast = null;
        ItemSmartComfortOptionDefault viewModelOptionsAutoCast = null;
        ItemSmartComfortOptionDefault viewModelOptionsSeat1 = null;
        ItemSmartComfortOptionDefault viewModelOptionsSeat2 = null;
        Drawable tempBackground = null;
        boolean viewModelOptionsAnyOptionEnabled = false;
        boolean viewModelOptionsTempEnabled = false;
        boolean viewModelOptionsTempAvailable = false;
        boolean viewModelOptionsTempDecreaseEnabled = false;
        boolean viewModelOptionsTempIncreaseEnabled = false;
        boolean seat1Present = false;
        boolean seat1Missing = false;
        boolean seat2Present = false;
        boolean seat2Missing = false;
        int dateTimeVisibility = 0;
        int offlineVisibility = 0;
        int engineVisibility = 0;
        int cabinVisibility = 0;
        int tempVisibility = 0;
        int steeringWheelVisibility = 0;
        int mirrorsVisibility = 0;
        int autoVisibility = 0;

        // 0xe4e joins all five LiveData bits with 0x400 and 0x800; a change that comes only from a
        // child binding skips every value computation here. Example: a status change leaves 0x2,
        // and 0x2 & 0xe4e is non-zero, so this block runs.
        if ((dirtyFlags & 0xe4eL) != 0) {

            // Mask 0xc02 is status bit 0x2 plus the view model and full-rebind bits. With only 0x2
            // dirty, 0x2 & 0xc04 is zero, so the engine section below is skipped.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<ItemDeviceStatusInfo> deviceStatusInfo = null;
                if (viewModel != null) {
                    // read viewModel.getDeviceStatusInfo()
                    deviceStatusInfo = viewModel.getDeviceStatusInfo();
                }
                // Observes this LiveData as local field 1, dropping any earlier LiveData held in
                // that slot; passing null drops the old observer and observes nothing.
                updateLiveDataRegistration(1, deviceStatusInfo);

                ItemDeviceStatusInfo viewModelDeviceStatusInfo = null;
                if (deviceStatusInfo != null) {
                    // read viewModel.getDeviceStatusInfo().getValue()
                    viewModelDeviceStatusInfo = deviceStatusInfo.getValue();
                }
                StatusType viewModelStatusInfoStatus = null;
                if (viewModelDeviceStatusInfo != null) {
                    // read viewModel.deviceStatusInfo.lastConnectionTime
                    viewModelStatusInfoLastConnectionTime = viewModelDeviceStatusInfo.getLastConnectionTime();
                    // read viewModel.deviceStatusInfo.status
                    viewModelStatusInfoStatus = viewModelDeviceStatusInfo.getStatus();
                }

                // read viewModel.deviceStatusInfo.lastConnectionTime != null
                boolean viewModelStatusInfoLastConnectionTime1 = (viewModelStatusInfoLastConnectionTime) != (null);
                // read viewModel.deviceStatusInfo.status instanceof StatusType.Offline
                boolean viewModelStatusInfoOffline = viewModelStatusInfoStatus instanceof StatusType.Offline;
                // Records which branch each test took as a high bit in the local mask; these two
                // bits are not read again in this pass.
                if((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= viewModelStatusInfoLastConnectionTime1 ? 0x8000000000L : 0x4000000000L;
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= viewModelStatusInfoOffline ? 0x800000L : 0x400000L;
                }

                // read viewModel.deviceStatusInfo.lastConnectionTime != null ? View.VISIBLE : View.GONE
                dateTimeVisibility = ((viewModelStatusInfoLastConnectionTime1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.deviceStatusInfo.status instanceof StatusType.Offline ? View.VISIBLE : View.GONE
                offlineVisibility = ((viewModelStatusInfoOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Engine section: the engine row is VISIBLE only when the value is an
            // ItemTemperatureImpl, so a null value or any other ItemTemperature type hides it.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<ItemTemperature> engineTemp = null;
                if (viewModel != null) {
                    // read viewModel.getEngineTemp()
                    engineTemp = viewModel.getEngineTemp();
                }
                // Observes engine temperature as local field 2, matching the case 2 route in
                // onFieldChange.
                updateLiveDataRegistration(2, engineTemp);

                if (engineTemp != null) {
                    // read viewModel.getEngineTemp().getValue()
                    viewModelEngineTemp = engineTemp.getValue();
                }

                // read viewModel.engineTemp instanceof ItemTemperatureImpl
                boolean viewModelEngineTempIsImpl = (viewModelEngineTemp) instanceof ItemTemperatureImpl;
                if((dirtyFlags & 0xc04L) != 0) {
                    dirtyFlags |= viewModelEngineTempIsImpl ? 0x2000000L : 0x1000000L;
                }

                // read viewModel.engineTemp instanceof ItemTemperatureImpl ? View.VISIBLE : View.GONE
                engineVisibility = ((viewModelEngineTempIsImpl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Options section, mask 0xc08; it fills the temperature control, the option rows and
            // the seat flags used after this block.
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<ItemSmartComfortOptions> itemOptions = null;
                if (viewModel != null) {
                    // read viewModel.getItemOptions()
                    itemOptions = viewModel.getItemOptions();
                }
                // Observes the option list as local field 3, so a new ItemSmartComfortOptions
                // value marks bit 0x8 through onChangeViewModelItemOptions.
                updateLiveDataRegistration(3, itemOptions);

                ItemSmartComfortOptions viewModelItemOptions = null;
                if (itemOptions != null) {
                    // read viewModel.getItemOptions().getValue()
                    viewModelItemOptions = itemOptions.getValue();
                }

                // All four stay null when the option list or its value is null, which leaves every
                // visibility below GONE and every boolean false.
                ItemSmartComfortOptionWithModifier viewModelOptionsTemp = null;
                ItemSmartComfortOption viewModelOptionsSteeringWheel = null;
                ItemSmartComfortOption viewModelOptionsMirrors = null;
                ItemSmartComfortOption viewModelOptionsAuto = null;
                if (viewModelItemOptions != null) {
                    // read viewModel.itemOptions.anyOptionEnabled
                    viewModelOptionsAnyOptionEnabled = viewModelItemOptions.getAnyOptionEnabled();
                    // read viewModel.itemOptions.temp
                    viewModelOptionsTemp = viewModelItemOptions.getTemp();
                    // read viewModel.itemOptions.steeringWheel
                    viewModelOptionsSteeringWheel = viewModelItemOptions.getSteeringWheel();
                    // read viewModel.itemOptions.mirrors
                    viewModelOptionsMirrors = viewModelItemOptions.getMirrors();
                    // read viewModel.itemOptions.seats
                    viewModelOptionsSeats = viewModelItemOptions.getSeats();
                    // read viewModel.itemOptions.auto
                    viewModelOptionsAuto = viewModelItemOptions.getAuto();
                }

                boolean viewModelOptionsTempVisible = false;
                int viewModelOptionsTempGetValue = 0;
                if (viewModelOptionsTemp != null) {
                    // read viewModel.itemOptions.temp.visible
                    viewModelOptionsTempVisible = viewModelOptionsTemp.getVisible();
                    // read viewModel.itemOptions.temp.enabled
                    viewModelOptionsTempEnabled = viewModelOptionsTemp.getEnabled();
                    // read viewModel.itemOptions.temp.available
                    viewModelOptionsTempAvailable = viewModelOptionsTemp.getAvailable();
                    // read viewModel.itemOptions.temp.name
                    viewModelOptionsTempName = viewModelOptionsTemp.getName();
                    // read viewModel.itemOptions.temp.decreaseEnabled
                    viewModelOptionsTempDecreaseEnabled = viewModelOptionsTemp.getDecreaseEnabled();
                    // read viewModel.itemOptions.temp.increaseEnabled
                    viewModelOptionsTempIncreaseEnabled = viewModelOptionsTemp.getIncreaseEnabled();
                    // read viewModel.itemOptions.temp.getValue()
                    viewModelOptionsTempGetValue = viewModelOptionsTemp.getValue();
                }
                // Like the status bits, these record branches in the local mask; only the four
                // seat bits set further down are tested again later.
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsTempVisible ? 0x8000000L : 0x4000000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsTempEnabled ? 0x20000L : 0x10000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsTempDecreaseEnabled ? 0x200000L : 0x100000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsTempIncreaseEnabled ? 0x20000000000L : 0x10000000000L;
                }

                boolean viewModelOptionsSteeringWheelVisible = false;
                if (viewModelOptionsSteeringWheel != null) {
                    // read viewModel.itemOptions.steeringWheel.visible
                    viewModelOptionsSteeringWheelVisible = viewModelOptionsSteeringWheel.getVisible();
                    // Each option row is bound as ItemSmartComfortOptionDefault, so the value from
                    // the option list is cast to that type before it is handed to its included
                    // row.
                    viewModelOptionsSteeringWheelCast = (ItemSmartComfortOptionDefault) viewModelOptionsSteeringWheel;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsSteeringWheelVisible ? 0x200000000L : 0x100000000L;
                }

                boolean viewModelOptionsMirrorsVisible = false;
                if (viewModelOptionsMirrors != null) {
                    // read viewModel.itemOptions.mirrors.visible
                    viewModelOptionsMirrorsVisible = viewModelOptionsMirrors.getVisible();
                    viewModelOptionsMirrorsCast = (ItemSmartComfortOptionDefault) viewModelOptionsMirrors;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsMirrorsVisible ? 0x8000L : 0x4000L;
                }

                // A null seat list counts as size 0, which makes both seats missing below.
                int viewModelOptionsSeatsSize = 0;
                if (viewModelOptionsSeats != null) {
                    // read viewModel.itemOptions.seats.size()
                    viewModelOptionsSeatsSize = viewModelOptionsSeats.size();
                }

                // Unlike the steering wheel and mirrors, the cast here happens before the visible
                // flag is read; the result is the same.
                boolean viewModelOptionsAutoVisible = false;
                if (viewModelOptionsAuto != null) {
                    viewModelOptionsAutoCast = (ItemSmartComfortOptionDefault) viewModelOptionsAuto;
                    // read viewModel.itemOptions.auto.visible
                    viewModelOptionsAutoVisible = viewModelOptionsAuto.getVisible();
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelOptionsAutoVisible ? 0x20000000L : 0x10000000L;
                }

                // read viewModel.itemOptions.temp.visible ? View.VISIBLE : View.GONE
                tempVisibility = ((viewModelOptionsTempVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AppCompatResources.getDrawable(binding.temp.getContext(), viewModel.itemOptions.temp.enabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled)
                tempBackground = AppCompatResources.getDrawable(this.temp.getContext(), viewModelOptionsTempEnabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled);
                // read String.valueOf(viewModel.itemOptions.temp.getValue())
                viewModelTempPresentationTempString = (java.lang.String.valueOf(viewModelOptionsTempGetValue));
                steeringWheelVisibility = viewModelOptionsSteeringWheelVisible ? View.VISIBLE : View.GONE;
                mirrorsVisibility = viewModelOptionsMirrorsVisible ? View.VISIBLE : View.GONE;
                // Present and missing are exact opposites for each seat. Example: size 1 gives
                // seat1Present true and seat2Missing true, while size 0 makes both seats missing.
                seat1Present = viewModelOptionsSeatsSize >= 1;
                seat1Missing = viewModelOptionsSeatsSize < 1;
                seat2Present = viewModelOptionsSeatsSize >= 2;
                seat2Missing = viewModelOptionsSeatsSize < 2;
                autoVisibility = viewModelOptionsAutoVisible ? View.VISIBLE : View.GONE;
                // these flags decide below which seats are read from the list
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= seat1Present ? 0x80000000L : 0x40000000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= seat1Missing ? 0x2000L : 0x1000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= seat2Present ? 0x80000000000L : 0x40000000000L;
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= seat2Missing ? 0x80000L : 0x40000L;
                }
            }

            // Toggle section, mask 0xc40; it picks the button title from the enabled flag.
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<java.lang.Boolean> smartComfortEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getSmartComfortEnabled()
                    smartComfortEnabled = viewModel.getSmartComfortEnabled();
                }
                // Observes the enabled flag as local field 6.
                updateLiveDataRegistration(6, smartComfortEnabled);

                // read viewModel.smartComfortEnabled
                boolean viewModelSmartComfortEnabled = androidx.databinding.ViewDataBinding.safeUnbox(smartComfortEnabled != null ? smartComfortEnabled.getValue() : null);
                // safeUnbox turns a null LiveData or a null value into false, so an unknown state
                // shows the enable title.
                if((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= viewModelSmartComfortEnabled ? 0x800000000L : 0x400000000L;
                }

                // read viewModel.smartComfortEnabled ? binding.toggleSmartComfort.getResources().getString(R.string.smart_comfort_disable_title) : binding.toggleSmartComfort.getResources().getString(R.string.smart_comfort_enable_title)
                viewModelTogglePresentationTitle = ((viewModelSmartComfortEnabled) ? (toggleSmartComfort.getResources().getString(R.string.smart_comfort_disable_title)) : (toggleSmartComfort.getResources().getString(R.string.smart_comfort_enable_title)));
            }

            // Cabin section, mask 0xe00; it follows the same ItemTemperatureImpl visibility rule
            // as the engine section.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<ItemTemperature> cabinTemp = null;
                if (viewModel != null) {
                    // read viewModel.getCabinTemp()
                    cabinTemp = viewModel.getCabinTemp();
                }
                // Observes cabin temperature as local field 9, the last of the ten local fields.
                updateLiveDataRegistration(9, cabinTemp);

                if (cabinTemp != null) {
                    // read viewModel.getCabinTemp().getValue()
                    viewModelCabinTemp = cabinTemp.getValue();
                }

                // read viewModel.cabinTemp instanceof ItemTemperatureImpl
                boolean viewModelCabinTempIsImpl = (viewModelCabinTemp) instanceof ItemTemperatureImpl;
                if((dirtyFlags & 0xe00L) != 0) {
                    dirtyFlags |= viewModelCabinTempIsImpl ? 0x200000000000L : 0x100000000000L;
                }

                // read viewModel.cabinTemp instanceof ItemTemperatureImpl ? View.VISIBLE : View.GONE
                cabinVisibility = ((viewModelCabinTempIsImpl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each temperature button is active only when its direction is allowed and the temperature
        // option is available. Example: decreaseEnabled true with available false leaves minus
        // inactive.
        boolean minusEnabled = false;
        boolean plusEnabled = false;
        if ((dirtyFlags & 0xc08L) != 0) {
            minusEnabled = viewModelOptionsTempDecreaseEnabled && viewModelOptionsTempAvailable;
            plusEnabled = viewModelOptionsTempIncreaseEnabled && viewModelOptionsTempAvailable;
        }

        // Seat 2 is read only when the list holds at least two items, so get(1) is never called on
        // a shorter list; example: size 1 sets neither 0x80000000000 nor 0x40000, so this block is
        // skipped.
        boolean viewModelOptionsSeat2Visible = false;
        if ((dirtyFlags & 0x80000040000L) != 0) {
            ItemSmartComfortOption viewModelOptionsSeatsGet1 = null;
            if (viewModelOptionsSeats != null) {
                // read viewModel.itemOptions.seats.get(1)
                viewModelOptionsSeatsGet1 = viewModelOptionsSeats.get(1);
            }
            // Bit 0x40000 means seat 2 is not missing; only then is the item cast and kept for its
            // row.
            if ((dirtyFlags & 0x40000L) != 0 && viewModelOptionsSeatsGet1 != null) {
                viewModelOptionsSeat2 = (ItemSmartComfortOptionDefault) viewModelOptionsSeatsGet1;
            }
            if ((dirtyFlags & 0x80000000000L) != 0 && viewModelOptionsSeatsGet1 != null) {
                // read viewModel.itemOptions.seats.get(1).visible
                viewModelOptionsSeat2Visible = viewModelOptionsSeatsGet1.getVisible();
            }
        }

        boolean viewModelOptionsSeat1Visible = false;
        // Same guard for seat 1: get(0) runs only when the list holds at least one item, shown by
        // 0x80000000 or 0x1000.
        if ((dirtyFlags & 0x80001000L) != 0) {
            ItemSmartComfortOption viewModelOptionsSeatsGet0 = null;
            if (viewModelOptionsSeats != null) {
                // read viewModel.itemOptions.seats.get(0)
                viewModelOptionsSeatsGet0 = viewModelOptionsSeats.get(0);
            }
            if ((dirtyFlags & 0x1000L) != 0 && viewModelOptionsSeatsGet0 != null) {
                viewModelOptionsSeat1 = (ItemSmartComfortOptionDefault) viewModelOptionsSeatsGet0;
            }
            if ((dirtyFlags & 0x80000000L) != 0 && viewModelOptionsSeatsGet0 != null) {
                // read viewModel.itemOptions.seats.get(0).visible
                viewModelOptionsSeat1Visible = viewModelOptionsSeatsGet0.getVisible();
            }
        }

        int seat1Visibility = 0;
        int seat2Visibility = 0;
        // Fills in missing seats after the reads above. Example: size 1 keeps seat 1 from get(0),
        // gives seat 2 an empty default item, and forces seat 2 to GONE.
        if ((dirtyFlags & 0xc08L) != 0) {
            // A missing seat gets an empty default item in place of a list entry.
            if (seat1Missing) {
                // read ItemSmartComfortOptionDefault.empty("", "")
                viewModelOptionsSeat1 = ItemSmartComfortOptionDefault.empty("", "");
            }
            if (seat2Missing) {
                // read ItemSmartComfortOptionDefault.empty("", "")
                viewModelOptionsSeat2 = ItemSmartComfortOptionDefault.empty("", "");
            }
            // Visibility is reset here for absent seats, so the final flag comes only from a seat
            // that was actually read.
            if (!seat1Present) {
                viewModelOptionsSeat1Visible = false;
            }
            if (!seat2Present) {
                viewModelOptionsSeat2Visible = false;
            }
            // Records the seat 1 visibility branch in the local mask, as done for the other
            // options.
            dirtyFlags |= viewModelOptionsSeat1Visible ? 0x2000000000L : 0x1000000000L;
            if((dirtyFlags & 0xc08L) != 0) {
                dirtyFlags |= viewModelOptionsSeat2Visible ? 0x800000000000L : 0x400000000000L;
            }
            // A seat row is VISIBLE only when its seat is present and its item reports visible;
            // otherwise it is GONE.
            seat1Visibility = viewModelOptionsSeat1Visible ? View.VISIBLE : View.GONE;
            seat2Visibility = viewModelOptionsSeat2Visible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a full rebind (bit 0x800), so each listener is attached once per
            // invalidateAll, not on every data change.
            this.auto.getRoot().setOnClickListener(mCallback51);
            this.mirrors.getRoot().setOnClickListener(mCallback52);
            CompoundButtonBindingAdapter.setListeners(this.optionSwitch, mCallback47, (androidx.databinding.InverseBindingListener)null);
            this.seat1.getRoot().setOnClickListener(mCallback53);
            this.seat2.getRoot().setOnClickListener(mCallback54);
            this.steeringWheel.getRoot().setOnClickListener(mCallback50);
            this.toggleSmartComfort.setOnClickListener(mCallback55);
        }
        // Writes every view that depends on the option list or the view model; all values here
        // come from the 0xc08 section above.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.auto.getRoot().setVisibility(autoVisibility);
            this.auto.setItem(viewModelOptionsAutoCast);
            // Shows the temperature value as text; with no temperature option the value stays 0,
            // so the text is "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTempPresentationTempString);
            this.minus.setFocusable(minusEnabled);
            // Attaches the minus listener and sets whether the button is clickable, so an inactive
            // minus ignores taps as well as focus.
            ViewBindingAdapter.setOnClick(this.minus, mCallback48, minusEnabled);
            this.mirrors.getRoot().setVisibility(mirrorsVisibility);
            this.mirrors.setItem(viewModelOptionsMirrorsCast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelOptionsTempName);
            // Syncs the switch with the temperature option's enabled flag; the checked-change
            // listener attached in the full-rebind block stays in place.
            CompoundButtonBindingAdapter.setChecked(this.optionSwitch, viewModelOptionsTempEnabled);
            this.plus.setFocusable(plusEnabled);
            ViewBindingAdapter.setOnClick(this.plus, mCallback49, plusEnabled);
            this.seat1.getRoot().setVisibility(seat1Visibility);
            this.seat1.setItem(viewModelOptionsSeat1);
            this.seat2.getRoot().setVisibility(seat2Visibility);
            this.seat2.setItem(viewModelOptionsSeat2);
            this.steeringWheel.getRoot().setVisibility(steeringWheelVisibility);
            this.steeringWheel.setItem(viewModelOptionsSteeringWheelCast);
            // The temperature block and the toggle button get their alpha from a helper, driven by
            // availability and by any option being enabled.
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortOptionAlpha(this.temp, viewModelOptionsTempAvailable);
            ViewBindingAdapter.setBackground(this.temp, tempBackground);
            this.temp.setVisibility(tempVisibility);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortOptionAlpha(this.toggleSmartComfort, viewModelOptionsAnyOptionEnabled);
            this.toggleSmartComfort.setEnabled(viewModelOptionsAnyOptionEnabled);
        }
        // Cabin views: the row visibility from the section above, then icon and text drawn from
        // the same cabin value, which may be null.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.cabin.setVisibility(cabinVisibility);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setTemperatureIcon(this.cabinIcon, viewModelCabinTemp);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setTemperatureText(this.cabinValue, viewModelCabinTemp);
        }
        // Status views: the last connection time goes to the date view, which is hidden when that
        // time is null, and the offline block shows only for an Offline status.
        if ((dirtyFlags & 0xc02L) != 0) {
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortUnavailableDateTime(this.dateTimeView, viewModelStatusInfoLastConnectionTime);
            this.dateTimeView.setVisibility(dateTimeVisibility);
            this.offlineLayout.setVisibility(offlineVisibility);
        }
        // Engine views, filled the same way as the cabin ones from the engine temperature value.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.engine.setVisibility(engineVisibility);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setTemperatureIcon(this.engineIcon, viewModelEngineTemp);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setTemperatureText(this.indicatorValue, viewModelEngineTemp);
        }
        // The toggle title is written only when the enabled flag or the view model changed.
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleSmartComfort, viewModelTogglePresentationTitle);
        }
        // Children are bound last, after their items and visibility were set above, so each child
        // binds the item this pass just gave it.
        executeBindingsOn(steeringWheel);
        executeBindingsOn(auto);
        executeBindingsOn(mirrors);
        executeBindingsOn(seat1);
        executeBindingsOn(seat2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes each click by source id: 2 minus, 3 plus, 4 steering wheel, 5 auto, 6 mirrors, 7
        // and 8 seat rows, 9 the toggle button. With no view model the click does nothing.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEnableSmartComfortClick();
                }
                break;
            }
            // Plus button; the listener is only clickable when plusEnabled was true on the last
            // pass.
            case 3: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTempIncrease();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMirrorsClick();
                }
                break;
            }
            // Second seat row, wired to seat2; it passes list index 1, matching the seats.get(1)
            // read in executeBindings.
            case 8: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSeatItemClick(1);
                }
                break;
            }
            // First seat row passes index 0, matching seat1 and seats.get(0).
            case 7: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSeatItemClick(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSteeringWheelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTempDecrease();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAutoClick();
                }
                break;
            }
        }
    }
    /**
     * Only the option switch uses a checked-change listener, source id 1, so the source id is not
     * checked here.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Passes the switch's new checked state to the view model; a null view model drops the
            // change.
            viewModel.onTempCheckChange(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
