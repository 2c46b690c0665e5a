/*
 * Keeps a car status layout in step with twelve view-model variables. Setters and LiveData
 * callbacks only set bits in a dirty mask and request a rebind. executeBindings later snapshots
 * and clears that mask, then re-reads each affected model's LiveData and re-registers its observer
 * in a numbered slot (0 to 28, the numbers onFieldChange switches on). It turns the values into
 * visibilities, texts, images, tints and list contents, but only for the views whose bits were
 * set. Clicks on indicator views carry a source id into _internalCallbackOnClick, which forwards
 * them to TooltipsViewModel, or to LastEventViewModel for the event description. Mask words are
 * read and written under synchronized(this).
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.binding.GuardBindingKt;
import ru.bravania.app.feature.device.control.binding.IndicatorBindingKt;
import ru.bravania.app.feature.device.control.binding.SensorsBindingKt;
import ru.bravania.app.feature.device.control.binding.VehicleBindingKt;
import ru.bravania.app.feature.device.control.item.ItemGuard;
import ru.bravania.app.feature.device.control.item.ItemIndicators;
import ru.bravania.app.feature.device.control.item.ItemTelemetry;
import ru.bravania.app.feature.device.control.item.ItemTimer;
import ru.bravania.app.feature.device.control.item.ItemVehicle;
import ru.bravania.app.feature.device.control.model.AutostartViewModel;
import ru.bravania.app.feature.device.control.model.EngineViewModel;
import ru.bravania.app.feature.device.control.model.GuardViewModel;
import ru.bravania.app.feature.device.control.model.HoodLocks;
import ru.bravania.app.feature.device.control.model.IndicatorsViewModel;
import ru.bravania.app.feature.device.control.model.LastEventViewModel;
import ru.bravania.app.feature.device.control.model.ModeViewModel;
import ru.bravania.app.feature.device.control.model.ReedAlarmViewModel;
import ru.bravania.app.feature.device.control.model.SensorsViewModel;
import ru.bravania.app.feature.device.control.model.TelemetryViewModel;
import ru.bravania.app.feature.device.control.model.TimerViewModel;
import ru.bravania.app.feature.device.control.model.TooltipsViewModel;
import ru.bravania.app.feature.device.control.model.VehicleViewModel;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;

/**
 * Concrete binding for the car indication layout. The superclass holds the typed view fields and
 * the view-model fields (mReedAlarmViewModel and the rest) that the setters below write. This
 * class owns the dirty masks, the click listeners and the logic that pushes values into views. It
 * is also the OnClickListener.Listener target of every click listener it creates.
 */
public class IncludeCarIndicationBindingImpl extends IncludeCarIndicationBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression,
     * such as the guidelines and container layouts. Slots 1 to 32 are found by mapBindings through
     * their layout tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Worked example: R.id.timerLayout is put at slot 41, and the constructor later casts
        // bindings[41] to LinearLayout and passes it to the superclass. Every slot used here must
        // stay below the 43 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainCarIndicationLayout, 33);
        sViewsWithIds.put(R.id.carViewLayout, 34);
        sViewsWithIds.put(R.id.guideline, 35);
        sViewsWithIds.put(R.id.guideline2, 36);
        sViewsWithIds.put(R.id.guideline3, 37);
        sViewsWithIds.put(R.id.guideline4, 38);
        sViewsWithIds.put(R.id.guidelineLeft, 39);
        sViewsWithIds.put(R.id.guidelineRight, 40);
        sViewsWithIds.put(R.id.timerLayout, 41);
        sViewsWithIds.put(R.id.guideline5, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * There is one listener per clickable view, all created once in the constructor and attached
     * to their views only on a full invalidation. The number each one carries is the sourceId that
     * _internalCallbackOnClick switches on; tiltClickListener carries 16, which ends in
     * onTiltClick.
     */
    @Nullable
    private final android.view.View.OnClickListener tiltClickListener;
    @Nullable
    private final android.view.View.OnClickListener clockClickListener;
    @Nullable
    private final android.view.View.OnClickListener handClickListener;
    @Nullable
    private final android.view.View.OnClickListener alarmMoveClickListener;
    @Nullable
    private final android.view.View.OnClickListener valetClickListener;
    /**
     * Carries source id 26, the only listener routed to LastEventViewModel instead of
     * TooltipsViewModel. It is attached to the lastEventDescription text, not to lastEventLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener lastEventDescriptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener temperatureClickListener;
    @Nullable
    private final android.view.View.OnClickListener batteryClickListener;
    @Nullable
    private final android.view.View.OnClickListener leftAlarmSensorClickListener;
    @Nullable
    private final android.view.View.OnClickListener hoodLockClickListener;
    /**
     * Carries id 24, which calls onEngineClick just like engineClickListener (id 23), so a tap on
     * the engine timer text and a tap on the engine icon behave the same.
     */
    @Nullable
    private final android.view.View.OnClickListener engineTimerClickListener;
    /**
     * Carries id 25 and is set only on dvrView. dvrTimerView gets no click listener here, even
     * though it is shown and hidden together with dvrView.
     */
    @Nullable
    private final android.view.View.OnClickListener dvrClickListener;
    @Nullable
    private final android.view.View.OnClickListener alarmClickListener;
    @Nullable
    private final android.view.View.OnClickListener antiHijackClickListener;
    @Nullable
    private final android.view.View.OnClickListener engineLockClickListener;
    /**
     * Carries id 22 and, like webastoClickListener (id 21), ends in onWebastoClick.
     */
    @Nullable
    private final android.view.View.OnClickListener webastoTimerClickListener;
    @Nullable
    private final android.view.View.OnClickListener domeClickListener;
    @Nullable
    private final android.view.View.OnClickListener engineClickListener;
    @Nullable
    private final android.view.View.OnClickListener stopSignClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightAlarmSensorClickListener;
    @Nullable
    private final android.view.View.OnClickListener webastoClickListener;
    @Nullable
    private final android.view.View.OnClickListener stayHomeClickListener;
    @Nullable
    private final android.view.View.OnClickListener neutralClickListener;
    @Nullable
    private final android.view.View.OnClickListener parkingClickListener;
    @Nullable
    private final android.view.View.OnClickListener hitAlarmClickListener;
    @Nullable
    private final android.view.View.OnClickListener keyClickListener;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags, declared above, holds one bit per reason to rebind. Bits 0 to 28 match the
     * LiveData slots of the same number. Bits 29 to 40 belong to the view-model setters: 29 reed
     * alarm, 30 guard, 31 engine, 32 vehicle, 33 last event, 34 autostart, 35 telemetry, 36
     * sensors, 37 mode, 38 tooltips, 39 indicators, 40 timer. Bit 41 is invalidateAll. This second
     * word is cleared with it and checked by hasPendingBindings. Both start at -1L, but the
     * constructor's invalidateAll overwrites them.
     */
    private long mDirtyFlags2 = -1L;

    /**
     * Entry point used when the layout is inflated. mapBindings walks root and fills a 43-slot
     * array: slot 0 is the root, 33 to 42 come from sViewsWithIds, and the rest come from layout
     * tags. The private constructor then casts that array into typed fields.
     */
    public IncludeCarIndicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every cast below must match the view type at that slot in
     * the layout, or a ClassCastException is thrown while the binding is built.
     */
    private IncludeCarIndicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of observable slots, matching the cases 0 to 28 of onFieldChange and
        // the ids given to updateLiveDataRegistration. The views follow the superclass
        // constructor's parameter order, not slot order; for example, slot 20 comes first and slot
        // 2 second.
        super(bindingComponent, root, 29
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            );
        // Clears the binding tag that mapBindings used to find each bound view, leaving the view's
        // tag free for other code. The views found through sViewsWithIds are not touched here.
        this.alarmMoveView.setTag(null);
        this.alarmView.setTag(null);
        this.antiHijackView.setTag(null);
        this.batteryView.setTag(null);
        this.carView.setTag(null);
        this.clockView.setTag(null);
        this.domeView.setTag(null);
        this.dvrTimerView.setTag(null);
        this.dvrView.setTag(null);
        this.engineLockView.setTag(null);
        this.engineTimerView.setTag(null);
        this.engineView.setTag(null);
        this.handView.setTag(null);
        this.hitAlarmView.setTag(null);
        this.hoodLockView.setTag(null);
        this.keyView.setTag(null);
        this.lastEventDescription.setTag(null);
        this.lastEventLayout.setTag(null);
        this.lastEventTime.setTag(null);
        this.leftAlarmSensorView.setTag(null);
        // The root is the only view kept in a field of this class rather than the superclass; it
        // is slot 0 of the array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.neutralView.setTag(null);
        this.parkingView.setTag(null);
        this.recyclerView.setTag(null);
        this.reedRecycler.setTag(null);
        this.rightAlarmSensorView.setTag(null);
        this.stayHomeView.setTag(null);
        this.stopSignView.setTag(null);
        this.temperatureView.setTag(null);
        this.tiltView.setTag(null);
        this.valetView.setTag(null);
        this.webastoTimerView.setTag(null);
        this.webastoView.setTag(null);
        // Stores this binding on root so it can be looked up from the view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // listeners
        tiltClickListener = new OnClickListener(this, 16);
        // Creation order does not matter; only the number passed with each listener does, because
        // it selects the branch in _internalCallbackOnClick. Ids 21/22 and 23/24 lead to the same
        // view-model call, so those pairs of views react alike.
        clockClickListener = new OnClickListener(this, 4);
        handClickListener = new OnClickListener(this, 5);
        alarmMoveClickListener = new OnClickListener(this, 17);
        valetClickListener = new OnClickListener(this, 14);
        lastEventDescriptionClickListener = new OnClickListener(this, 26);
        temperatureClickListener = new OnClickListener(this, 2);
        batteryClickListener = new OnClickListener(this, 3);
        leftAlarmSensorClickListener = new OnClickListener(this, 15);
        hoodLockClickListener = new OnClickListener(this, 12);
        engineTimerClickListener = new OnClickListener(this, 24);
        dvrClickListener = new OnClickListener(this, 25);
        alarmClickListener = new OnClickListener(this, 1);
        antiHijackClickListener = new OnClickListener(this, 13);
        engineLockClickListener = new OnClickListener(this, 10);
        webastoTimerClickListener = new OnClickListener(this, 22);
        domeClickListener = new OnClickListener(this, 9);
        engineClickListener = new OnClickListener(this, 23);
        stopSignClickListener = new OnClickListener(this, 11);
        rightAlarmSensorClickListener = new OnClickListener(this, 19);
        webastoClickListener = new OnClickListener(this, 21);
        stayHomeClickListener = new OnClickListener(this, 20);
        neutralClickListener = new OnClickListener(this, 8);
        parkingClickListener = new OnClickListener(this, 6);
        hitAlarmClickListener = new OnClickListener(this, 18);
        keyClickListener = new OnClickListener(this, 7);
        // Marks everything dirty, so the first executeBindings fills every view from whatever view
        // models are set by then and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind: after this, every view-model block and the listener block run on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 41. Every block mask in executeBindings includes that bit
                // (0x20000000000, or 0x30000000000 for the timer blocks), so each block runs.
                // Assigning instead of OR-ing drops any pending bits, which loses nothing because
                // bit 41 already reaches every block.
                mDirtyFlags = 0x20000000000L;
                mDirtyFlags2 = 0x0L;
        }
        // Schedules the pass instead of running it now, so view-model setters called right after
        // this collapse into the same executeBindings.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed. The check takes the same lock the setters and onChange
     * methods use to set bits, so it reads each 64-bit mask whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter used when the variable is chosen by id at runtime. Each recognised id calls its typed
     * setter, so the dirty bit and the rebind happen as if that setter were called directly. A
     * value of the wrong type throws ClassCastException at the cast, while null passes the cast
     * and clears that model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060947 == variableId) {
            setReedAlarmViewModel((ReedAlarmViewModel) variable);
        }
        else if (8060939 == variableId) {
            setGuardViewModel((GuardViewModel) variable);
        }
        else if (8060935 == variableId) {
            setEngineViewModel((EngineViewModel) variable);
        }
        else if (8060956 == variableId) {
            setVehicleViewModel((VehicleViewModel) variable);
        }
        else if (8060943 == variableId) {
            setLastEventViewModel((LastEventViewModel) variable);
        }
        else if (8060928 == variableId) {
            setAutostartViewModel((AutostartViewModel) variable);
        }
        else if (8060951 == variableId) {
            setTelemetryViewModel((TelemetryViewModel) variable);
        }
        else if (8060949 == variableId) {
            setSensorViewModel((SensorsViewModel) variable);
        }
        else if (8060946 == variableId) {
            setModeViewModel((ModeViewModel) variable);
        }
        else if (8060954 == variableId) {
            setTooltipsViewModel((TooltipsViewModel) variable);
        }
        else if (8060941 == variableId) {
            setIndicatorsViewModel((IndicatorsViewModel) variable);
        }
        else if (8060953 == variableId) {
            setTimerViewModel((TimerViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported with false, leaving both masks untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the superclass field, then marks bit 29 (0x20000000). That bit appears
     * only in the reed list mask 0x20020000080, so only reedRecycler is refreshed. The field is
     * written before the locked bit update, so any pass that sees the bit under the lock also sees
     * the new model.
     */
    @Override
    public void setReedAlarmViewModel(@Nullable ReedAlarmViewModel ReedAlarmViewModel) {
        this.mReedAlarmViewModel = ReedAlarmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Tells anything observing this binding as an Observable that the variable with this id
        // changed; it does not itself update a view.
        notifyPropertyChanged(8060947);
        // Schedules the pass that consumes the new bit; several setters called in a row share one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setGuardViewModel(@Nullable GuardViewModel GuardViewModel) {
        this.mGuardViewModel = GuardViewModel;
        synchronized(this) {
            // Bit 30 (0x40000000) is in both guard masks, so a new GuardViewModel refreshes the
            // dome image and visibility and the stay-home visibility together.
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(8060939);
        super.requestRebind();
    }
    @Override
    public void setEngineViewModel(@Nullable EngineViewModel EngineViewModel) {
        this.mEngineViewModel = EngineViewModel;
        synchronized(this) {
            // Bit 31 (0x80000000) appears only in mask 0x20080010000, so it refreshes
            // engineLockView's visibility and nothing else.
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(8060935);
        super.requestRebind();
    }
    @Override
    public void setVehicleViewModel(@Nullable VehicleViewModel VehicleViewModel) {
        this.mVehicleViewModel = VehicleViewModel;
        synchronized(this) {
            // Bit 32 (0x100000000) drives only the carView image block, mask 0x20100002000.
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(8060956);
        super.requestRebind();
    }
    @Override
    public void setLastEventViewModel(@Nullable LastEventViewModel LastEventViewModel) {
        this.mLastEventViewModel = LastEventViewModel;
        synchronized(this) {
            // Bit 33 (0x200000000) is in all three last-event masks, so the time, the description
            // and the layout visibility are all re-read.
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(8060943);
        super.requestRebind();
    }
    @Override
    public void setAutostartViewModel(@Nullable AutostartViewModel AutostartViewModel) {
        this.mAutostartViewModel = AutostartViewModel;
        synchronized(this) {
            // Bit 34 (0x400000000) is in the four autostart masks: battery, alarm, clock and
            // temperature visibility.
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(8060928);
        super.requestRebind();
    }
    @Override
    public void setTelemetryViewModel(@Nullable TelemetryViewModel TelemetryViewModel) {
        this.mTelemetryViewModel = TelemetryViewModel;
        synchronized(this) {
            // Bit 35 (0x800000000) refreshes only the telemetry list in recyclerView.
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(8060951);
        super.requestRebind();
    }
    @Override
    public void setSensorViewModel(@Nullable SensorsViewModel SensorViewModel) {
        this.mSensorViewModel = SensorViewModel;
        synchronized(this) {
            // Bit 36 (0x1000000000) is in every sensor mask: the hood lock image and the hit,
            // tilt, right, left and move alarm visibilities.
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(8060949);
        super.requestRebind();
    }
    @Override
    public void setModeViewModel(@Nullable ModeViewModel ModeViewModel) {
        this.mModeViewModel = ModeViewModel;
        synchronized(this) {
            // Bit 37 (0x2000000000) refreshes the anti-hijack, valet and stop-sign visibilities.
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(8060946);
        super.requestRebind();
    }
    @Override
    public void setTooltipsViewModel(@Nullable TooltipsViewModel TooltipsViewModel) {
        this.mTooltipsViewModel = TooltipsViewModel;
        // Bit 38 (0x4000000000) appears in no mask of executeBindings. This model is read only
        // when a click arrives, so replacing it changes what the next click does and redraws
        // nothing.
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(8060954);
        super.requestRebind();
    }
    @Override
    public void setIndicatorsViewModel(@Nullable IndicatorsViewModel IndicatorsViewModel) {
        this.mIndicatorsViewModel = IndicatorsViewModel;
        synchronized(this) {
            // Bit 39 (0x8000000000) refreshes key, parking, hand and neutral visibility and tint.
            // Its masks start with 0x28 because 0x8000000000 plus bit 41's 0x20000000000 gives
            // 0x28000000000.
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(8060941);
        super.requestRebind();
    }
    @Override
    public void setTimerViewModel(@Nullable TimerViewModel TimerViewModel) {
        this.mTimerViewModel = TimerViewModel;
        synchronized(this) {
            // Bit 40 (0x10000000000) plus bit 41 gives the 0x300... prefix of the webasto, engine
            // and dvr masks. A new TimerViewModel therefore refreshes all three timer texts and
            // their visibilities.
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(8060953);
        super.requestRebind();
    }

    /**
     * Called for a change on an observed slot. localFieldId is the number given to
     * updateLiveDataRegistration for that LiveData, so slot 7, for example, is the reed list.
     * Returning true makes the binding request a rebind, while false means the change is not one
     * this layout binds. LiveData changes arrive here only once a LifecycleOwner is set on the
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the LiveData type registered in that slot. The slot numbers
        // here and in executeBindings must be kept in step, or a change would mark the wrong view
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIndicatorsViewModelKey((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 1 :
                return onChangeLastEventViewModelEventTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGuardViewModelGuard((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemGuard>) object, fieldId);
            case 3 :
                return onChangeLastEventViewModelEventDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimerViewModelWebasto((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 5 :
                return onChangeAutostartViewModelBattery((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSensorViewModelHoodLock((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.HoodLocks>) object, fieldId);
            case 7 :
                return onChangeReedAlarmViewModelReedListAlarmIndicator((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator>>) object, fieldId);
            case 8 :
                return onChangeModeViewModelAntiHijackMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSensorViewModelHitAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSensorViewModelTilt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeTelemetryViewModelTelemetry((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>>) object, fieldId);
            case 12 :
                return onChangeModeViewModelValetMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVehicleViewModelVehicle((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemVehicle>) object, fieldId);
            case 14 :
                return onChangeAutostartViewModelAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeLastEventViewModelEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeEngineViewModelEngineLock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeSensorViewModelRightAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeModeViewModelStopMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeIndicatorsViewModelParking((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 20 :
                return onChangeIndicatorsViewModelHandsFree((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 21 :
                return onChangeAutostartViewModelPeriodic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeTimerViewModelEngine((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 23 :
                return onChangeTimerViewModelDvr((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 24 :
                return onChangeSensorViewModelLeftAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeSensorViewModelAlarmMove((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeGuardViewModelStayHome((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeAutostartViewModelTemperature((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeIndicatorsViewModelNeutral((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
        }
        // A slot outside 0 to 28 is not one this binding registered, so no rebind is requested.
        return false;
    }
    /**
     * Every onChange method has the same shape: for fieldId 0, the whole-value change, it sets the
     * bit whose position equals its slot number and returns true. Here slot 0 sets 0x1, which is
     * consumed by the key block (mask 0x28000000001).
     */
    private boolean onChangeIndicatorsViewModelKey(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller to request a rebind; without it the bit would wait for some
            // other trigger.
            return true;
        }
        // Any other fieldId is ignored, since no sub-property of this LiveData is bound.
        return false;
    }
    /**
     * Bit 0x2 is tested only by the eventTime block and the lastEventTime text update, so a new
     * time leaves the description and the layout visibility alone.
     */
    private boolean onChangeLastEventViewModelEventTime(androidx.lifecycle.LiveData<java.lang.String> LastEventViewModelEventTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the guard item, which refreshes domeView's visibility and image together
     * but not the stay-home view.
     */
    private boolean onChangeGuardViewModelGuard(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemGuard> GuardViewModelGuard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the lastEventDescription text.
     */
    private boolean onChangeLastEventViewModelEventDescription(androidx.lifecycle.LiveData<java.lang.String> LastEventViewModelEventDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the webasto timer text and both webasto views' visibility.
     */
    private boolean onChangeTimerViewModelWebasto(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelWebasto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes batteryView's visibility.
     */
    private boolean onChangeAutostartViewModelBattery(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the hood lock image; no visibility is bound for that view.
     */
    private boolean onChangeSensorViewModelHoodLock(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.HoodLocks> SensorViewModelHoodLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the reed indicator list and hands it to reedRecycler.
     */
    private boolean onChangeReedAlarmViewModelReedListAlarmIndicator(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator>> ReedAlarmViewModelReedListAlarmIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes antiHijackView's visibility.
     */
    private boolean onChangeModeViewModelAntiHijackMode(androidx.lifecycle.LiveData<java.lang.Boolean> ModeViewModelAntiHijackMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes hitAlarmView's visibility.
     */
    private boolean onChangeSensorViewModelHitAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelHitAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes tiltView's visibility.
     */
    private boolean onChangeSensorViewModelTilt(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelTilt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the telemetry list for recyclerView.
     */
    private boolean onChangeTelemetryViewModelTelemetry(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>> TelemetryViewModelTelemetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes valetView's visibility.
     */
    private boolean onChangeModeViewModelValetMode(androidx.lifecycle.LiveData<java.lang.Boolean> ModeViewModelValetMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads the vehicle item and resets carView's image.
     */
    private boolean onChangeVehicleViewModelVehicle(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemVehicle> VehicleViewModelVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes alarmView's visibility, driven by the autostart model, not the sensors
     * model.
     */
    private boolean onChangeAutostartViewModelAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 switches lastEventLayout between VISIBLE and INVISIBLE.
     */
    private boolean onChangeLastEventViewModelEvent(androidx.lifecycle.LiveData<java.lang.Boolean> LastEventViewModelEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes engineLockView's visibility.
     */
    private boolean onChangeEngineViewModelEngineLock(androidx.lifecycle.LiveData<java.lang.Boolean> EngineViewModelEngineLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes rightAlarmSensorView's visibility.
     */
    private boolean onChangeSensorViewModelRightAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelRightAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes stopSignView's visibility.
     */
    private boolean onChangeModeViewModelStopMode(androidx.lifecycle.LiveData<java.lang.Boolean> ModeViewModelStopMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes parkingView's visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelParking(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 refreshes handView's visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelHandsFree(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelHandsFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes clockView's visibility, which is driven by the periodic flag.
     */
    private boolean onChangeAutostartViewModelPeriodic(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelPeriodic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 refreshes the engine timer text and the visibility of both engine views.
     */
    private boolean onChangeTimerViewModelEngine(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelEngine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 refreshes the dvr timer text and the visibility of both dvr views.
     */
    private boolean onChangeTimerViewModelDvr(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelDvr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 refreshes leftAlarmSensorView's visibility.
     */
    private boolean onChangeSensorViewModelLeftAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelLeftAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 refreshes alarmMoveView's visibility.
     */
    private boolean onChangeSensorViewModelAlarmMove(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelAlarmMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 refreshes only stayHomeView; the guard item is not re-read.
     */
    private boolean onChangeGuardViewModelStayHome(androidx.lifecycle.LiveData<java.lang.Boolean> GuardViewModelStayHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 refreshes temperatureView's visibility.
     */
    private boolean onChangeAutostartViewModelTemperature(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000, the highest slot bit, refreshes neutralView's visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelNeutral(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelNeutral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It takes the pending bits, computes every value whose block mask
     * intersects them, and then writes only to the views whose mask intersects them. Each mask
     * combines one LiveData slot bit, its view model's setter bit and bit 41. A value is therefore
     * recomputed when its LiveData fires, when its model is replaced, or when everything is
     * invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. Bits set by a setter or a LiveData
        // callback while this pass runs stay for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The second word is cleared unread; only hasPendingBindings looks at it.
            mDirtyFlags2 = 0;
        }
        // Each view-model field is read once into a local, so a setter running mid-pass cannot mix
        // two models within one pass. The new model's bit triggers a later pass.
        ReedAlarmViewModel reedAlarmViewModel = mReedAlarmViewModel;
        GuardViewModel guardViewModel = mGuardViewModel;
        EngineViewModel engineViewModel = mEngineViewModel;
        VehicleViewModel vehicleViewModel = mVehicleViewModel;
        LastEventViewModel lastEventViewModel = mLastEventViewModel;
        AutostartViewModel autostartViewModel = mAutostartViewModel;
        TelemetryViewModel telemetryViewModel = mTelemetryViewModel;
        SensorsViewModel sensorViewModel = mSensorViewModel;
        ModeViewModel modeViewModel = mModeViewModel;
        IndicatorsViewModel indicatorsViewModel = mIndicatorsViewModel;
        TimerViewModel timerViewModel = mTimerViewModel;

        // Defaults for blocks that do not run: null values and visibility 0, which is
        // View.VISIBLE. They are never written to views in that case, because each write check
        // below uses exactly the mask of the block that fills its value. Breaking that match would
        // show views VISIBLE or with null content.
        List<ReedAlarmIndicator> reedListAlarmIndicatorGetValue = null;
        ItemGuard guardGetValue = null;
        int domeViewVisibility = 0;
        int stayHomeViewVisibility = 0;
        int engineLockViewVisibility = 0;
        ItemVehicle vehicleGetValue = null;
        String lastEventViewModelEventTime = null;
        String lastEventViewModelEventDescription = null;
        int lastEventLayoutVisibility = 0;
        int batteryViewVisibility = 0;
        int alarmViewVisibility = 0;
        int clockViewVisibility = 0;
        int temperatureViewVisibility = 0;
        List<ItemTelemetry> telemetryViewModelTelemetryGetValue = null;
        HoodLocks hoodLockGetValue = null;
        int hitAlarmViewVisibility = 0;
        int tiltViewVisibility = 0;
        int rightAlarmSensorViewVisibility = 0;
        int leftAlarmSensorViewVisibility = 0;
        int alarmMoveViewVisibility = 0;
        int antiHijackViewVisibility = 0;
        int valetViewVisibility = 0;
        int stopSignViewVisibility = 0;
        ItemIndicators keyGetValue = null;
        int keyViewVisibility = 0;
        ItemIndicators parkingGetValue = null;
        int parkingViewVisibility = 0;
        ItemIndicators handsFreeGetValue = null;
        int handViewVisibility = 0;
        ItemIndicators neutralGetValue = null;
        int neutralViewVisibility = 0;
        String webastoTimerGetValueGetTimer = null;
        int webastoViewVisibility = 0;
        String engineTimerGetValueGetTimer = null;
        int engineViewVisibility = 0;
        String dvrTimerGetValueGetTimer = null;
        int dvrViewVisibility = 0;

        // Reed list block, mask 0x20020000080: bit 41, bit 29 (model replaced) and bit 7 (list
        // changed). A null model gives a null LiveData, so slot 7 is unregistered and reedRecycler
        // later gets a null list.
        if ((dirtyFlags & 0x20020000080L) != 0) {
                LiveData<List<ReedAlarmIndicator>> reedAlarmViewModelReedListAlarmIndicator = null;
                if (reedAlarmViewModel != null) {
                    // read reedAlarmViewModel.reedListAlarmIndicator
                    reedAlarmViewModelReedListAlarmIndicator = reedAlarmViewModel.getReedListAlarmIndicator();
                }
                // Points slot 7 at the current LiveData and drops the observer on any earlier one.
                // When only the list changed, the LiveData is the same object and the existing
                // observer stays.
                updateLiveDataRegistration(7, reedAlarmViewModelReedListAlarmIndicator);

                if (reedAlarmViewModelReedListAlarmIndicator != null) {
                    // read reedAlarmViewModel.reedListAlarmIndicator.getValue()
                    reedListAlarmIndicatorGetValue = reedAlarmViewModelReedListAlarmIndicator.getValue();
                }
        }
        // This outer check is the OR of its two inner masks (0x20040000004 | 0x20044000000 =
        // 0x20044000004). It only skips both guard blocks at once when neither is dirty.
        if ((dirtyFlags & 0x20044000004L) != 0) {
            if ((dirtyFlags & 0x20040000004L) != 0) {
                LiveData<ItemGuard> guardViewModelGuard = null;
                if (guardViewModel != null) {
                    // read guardViewModel.guard
                    guardViewModelGuard = guardViewModel.getGuard();
                }
                // Slot 2 observes the guard item; a missing model, LiveData or value leaves
                // guardGetValue null.
                updateLiveDataRegistration(2, guardViewModelGuard);

                if (guardViewModelGuard != null) {
                    // read guardViewModel.guard.getValue()
                    guardGetValue = guardViewModelGuard.getValue();
                }
                // A null item counts as not visible, so domeView becomes GONE and
                // GuardBindingKt.setImage later receives null.
                boolean guardVisibility = false;
                if (guardGetValue != null) {
                    // read guardViewModel.guard.getValue().getVisibility()
                    guardVisibility = guardGetValue.getVisibility();
                }
                if (guardVisibility) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }

                // read guardViewModel.guard.getValue().getVisibility() ? View.VISIBLE : View.GONE
                domeViewVisibility = ((guardVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The stay-home mask 0x20044000000 tests bit 26 (its LiveData) but not bit 2, so a
            // guard item change does not re-read stayHome.
            if ((dirtyFlags & 0x20044000000L) != 0) {
                LiveData<Boolean> guardViewModelStayHome = null;
                if (guardViewModel != null) {
                    // read guardViewModel.stayHome
                    guardViewModelStayHome = guardViewModel.getStayHome();
                }
                // Slot 26 observes stayHome. safeUnbox turns a null Boolean, or a missing
                // LiveData, into false and so into GONE.
                updateLiveDataRegistration(26, guardViewModelStayHome);

                // read safeUnbox(guardViewModel.stayHome.getValue()) ? View.VISIBLE : View.GONE
                stayHomeViewVisibility = ((ViewDataBinding.safeUnbox(guardViewModelStayHome != null ? guardViewModelStayHome.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Engine-lock block: it runs for bit 16 from slot 16 or for bit 31 from
        // setEngineViewModel. True shows engineLockView; false or null hides it with GONE.
        if ((dirtyFlags & 0x20080010000L) != 0) {
                LiveData<Boolean> engineViewModelEngineLock = null;
                if (engineViewModel != null) {
                    // read engineViewModel.engineLock
                    engineViewModelEngineLock = engineViewModel.getEngineLock();
                }
                updateLiveDataRegistration(16, engineViewModelEngineLock);

                // read safeUnbox(engineViewModel.engineLock.getValue()) ? View.VISIBLE : View.GONE
                engineLockViewVisibility = ((ViewDataBinding.safeUnbox(engineViewModelEngineLock != null ? engineViewModelEngineLock.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Vehicle block reads only the item value. The image is chosen later by
        // VehicleBindingKt.setImage, which gets null when the model or the value is missing.
        if ((dirtyFlags & 0x20100002000L) != 0) {
                LiveData<ItemVehicle> vehicleViewModelVehicle = null;
                if (vehicleViewModel != null) {
                    // read vehicleViewModel.vehicle
                    vehicleViewModelVehicle = vehicleViewModel.getVehicle();
                }
                updateLiveDataRegistration(13, vehicleViewModelVehicle);

                if (vehicleViewModelVehicle != null) {
                    // read vehicleViewModel.vehicle.getValue()
                    vehicleGetValue = vehicleViewModelVehicle.getValue();
                }
        }
        // Worked example: onChangeLastEventViewModelEventTime sets 0x2, and 0x2 & 0x2020000800a is
        // non-zero, so this block runs. The eventTime check (0x20200000002) passes, but the
        // description (0x20200000008) and event (0x20200008000) checks fail, so only the
        // lastEventTime text is reset.
        if ((dirtyFlags & 0x2020000800aL) != 0) {
            if ((dirtyFlags & 0x20200000002L) != 0) {
                LiveData<String> lastEventViewModelEventTimeData = null;
                if (lastEventViewModel != null) {
                    // read lastEventViewModel.eventTime
                    lastEventViewModelEventTimeData = lastEventViewModel.getEventTime();
                }
                // Slot 1 observes the time string; a null model or value leaves the text null.
                updateLiveDataRegistration(1, lastEventViewModelEventTimeData);

                if (lastEventViewModelEventTimeData != null) {
                    // read lastEventViewModel.eventTime.getValue()
                    lastEventViewModelEventTime = lastEventViewModelEventTimeData.getValue();
                }
            }
            // Slot 3 holds the description LiveData; its string goes unchanged to the
            // lastEventDescription text.
            if ((dirtyFlags & 0x20200000008L) != 0) {
                LiveData<String> lastEventViewModelEventDescriptionData = null;
                if (lastEventViewModel != null) {
                    // read lastEventViewModel.eventDescription
                    lastEventViewModelEventDescriptionData = lastEventViewModel.getEventDescription();
                }
                updateLiveDataRegistration(3, lastEventViewModelEventDescriptionData);

                if (lastEventViewModelEventDescriptionData != null) {
                    // read lastEventViewModel.eventDescription.getValue()
                    lastEventViewModelEventDescription = lastEventViewModelEventDescriptionData.getValue();
                }
            }
            // The event flag decides lastEventLayout's visibility. False or null uses INVISIBLE
            // instead of GONE, so the layout keeps its space and the views around it do not shift.
            if ((dirtyFlags & 0x20200008000L) != 0) {
                LiveData<Boolean> lastEventViewModelEvent = null;
                if (lastEventViewModel != null) {
                    // read lastEventViewModel.event
                    lastEventViewModelEvent = lastEventViewModel.getEvent();
                }
                updateLiveDataRegistration(15, lastEventViewModelEvent);

                // read safeUnbox(lastEventViewModel.event.getValue())
                boolean eventGetValueBoolean = ViewDataBinding.safeUnbox(lastEventViewModelEvent != null ? lastEventViewModelEvent.getValue() : null);
                if (eventGetValueBoolean) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }

                // read safeUnbox(lastEventViewModel.event.getValue()) ? View.VISIBLE : View.INVISIBLE
                lastEventLayoutVisibility = ((eventGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The autostart outer mask is the OR of its four inner masks. Each inner block maps one
        // Boolean LiveData to VISIBLE or GONE: battery slot 5, alarm slot 14, periodic slot 21,
        // temperature slot 27.
        if ((dirtyFlags & 0x20408204020L) != 0) {
            if ((dirtyFlags & 0x20400000020L) != 0) {
                LiveData<Boolean> autostartViewModelBattery = null;
                if (autostartViewModel != null) {
                    // read autostartViewModel.battery
                    autostartViewModelBattery = autostartViewModel.getBattery();
                }
                updateLiveDataRegistration(5, autostartViewModelBattery);

                // read safeUnbox(autostartViewModel.battery.getValue()) ? View.VISIBLE : View.GONE
                batteryViewVisibility = ((ViewDataBinding.safeUnbox(autostartViewModelBattery != null ? autostartViewModelBattery.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20400004000L) != 0) {
                LiveData<Boolean> autostartViewModelAlarm = null;
                if (autostartViewModel != null) {
                    // read autostartViewModel.alarm
                    autostartViewModelAlarm = autostartViewModel.getAlarm();
                }
                updateLiveDataRegistration(14, autostartViewModelAlarm);

                // read safeUnbox(autostartViewModel.alarm.getValue()) ? View.VISIBLE : View.GONE
                alarmViewVisibility = ((ViewDataBinding.safeUnbox(autostartViewModelAlarm != null ? autostartViewModelAlarm.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The periodic flag drives clockView, not a view named after the flag.
            if ((dirtyFlags & 0x20400200000L) != 0) {
                LiveData<Boolean> autostartViewModelPeriodic = null;
                if (autostartViewModel != null) {
                    // read autostartViewModel.periodic
                    autostartViewModelPeriodic = autostartViewModel.getPeriodic();
                }
                updateLiveDataRegistration(21, autostartViewModelPeriodic);

                // read safeUnbox(autostartViewModel.periodic.getValue())
                boolean periodicGetValueBoolean = ViewDataBinding.safeUnbox(autostartViewModelPeriodic != null ? autostartViewModelPeriodic.getValue() : null);
                if (periodicGetValueBoolean) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }

                // read safeUnbox(autostartViewModel.periodic.getValue()) ? View.VISIBLE : View.GONE
                clockViewVisibility = ((periodicGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20408000000L) != 0) {
                LiveData<Boolean> autostartViewModelTemperature = null;
                if (autostartViewModel != null) {
                    // read autostartViewModel.temperature
                    autostartViewModelTemperature = autostartViewModel.getTemperature();
                }
                updateLiveDataRegistration(27, autostartViewModelTemperature);

                // read safeUnbox(autostartViewModel.temperature.getValue()) ? View.VISIBLE : View.GONE
                temperatureViewVisibility = ((ViewDataBinding.safeUnbox(autostartViewModelTemperature != null ? autostartViewModelTemperature.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Telemetry list block (slot 11). The list, or null, is later handed to
        // BindableAdapterKt.setRecyclerViewProperties for recyclerView.
        if ((dirtyFlags & 0x20800000800L) != 0) {
                LiveData<List<ItemTelemetry>> telemetryViewModelTelemetry = null;
                if (telemetryViewModel != null) {
                    // read telemetryViewModel.telemetry
                    telemetryViewModelTelemetry = telemetryViewModel.getTelemetry();
                }
                updateLiveDataRegistration(11, telemetryViewModelTelemetry);

                if (telemetryViewModelTelemetry != null) {
                    // read telemetryViewModel.telemetry.getValue()
                    telemetryViewModelTelemetryGetValue = telemetryViewModelTelemetry.getValue();
                }
        }
        // The sensor outer mask covers six inner blocks: hood lock (slot 6), hit alarm (9), tilt
        // (10), right alarm (17), left alarm (24) and move alarm (25).
        if ((dirtyFlags & 0x21003020640L) != 0) {
            // Hood lock keeps the whole HoodLocks value instead of a Boolean and passes it, or
            // null, to SensorsBindingKt.setHoodLocksSrc.
            if ((dirtyFlags & 0x21000000040L) != 0) {
                LiveData<HoodLocks> sensorViewModelHoodLock = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.hoodLock
                    sensorViewModelHoodLock = sensorViewModel.getHoodLock();
                }
                updateLiveDataRegistration(6, sensorViewModelHoodLock);

                if (sensorViewModelHoodLock != null) {
                    // read sensorViewModel.hoodLock.getValue()
                    hoodLockGetValue = sensorViewModelHoodLock.getValue();
                }
            }
            // Slot 9: a true hit-alarm flag shows hitAlarmView; false or null hides it with GONE.
            if ((dirtyFlags & 0x21000000200L) != 0) {
                LiveData<Boolean> sensorViewModelHitAlarm = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.hitAlarm
                    sensorViewModelHitAlarm = sensorViewModel.getHitAlarm();
                }
                updateLiveDataRegistration(9, sensorViewModelHitAlarm);

                // read safeUnbox(sensorViewModel.hitAlarm.getValue())
                boolean sensorViewModelHitAlarmGetValueBoolean = ViewDataBinding.safeUnbox(sensorViewModelHitAlarm != null ? sensorViewModelHitAlarm.getValue() : null);
                if (sensorViewModelHitAlarmGetValueBoolean) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }

                // read safeUnbox(sensorViewModel.hitAlarm.getValue()) ? View.VISIBLE : View.GONE
                hitAlarmViewVisibility = ((sensorViewModelHitAlarmGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10 drives tiltView the same way, with null treated as false.
            if ((dirtyFlags & 0x21000000400L) != 0) {
                LiveData<Boolean> sensorViewModelTilt = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.tilt
                    sensorViewModelTilt = sensorViewModel.getTilt();
                }
                updateLiveDataRegistration(10, sensorViewModelTilt);

                // read safeUnbox(sensorViewModel.tilt.getValue()) ? View.VISIBLE : View.GONE
                tiltViewVisibility = ((ViewDataBinding.safeUnbox(sensorViewModelTilt != null ? sensorViewModelTilt.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 17, the right alarm flag, drives rightAlarmSensorView.
            if ((dirtyFlags & 0x21000020000L) != 0) {
                LiveData<Boolean> sensorViewModelRightAlarm = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.rightAlarm
                    sensorViewModelRightAlarm = sensorViewModel.getRightAlarm();
                }
                updateLiveDataRegistration(17, sensorViewModelRightAlarm);

                // read safeUnbox(sensorViewModel.rightAlarm.getValue())
                boolean sensorViewModelRightAlarmGetValueBoolean = ViewDataBinding.safeUnbox(sensorViewModelRightAlarm != null ? sensorViewModelRightAlarm.getValue() : null);
                if (sensorViewModelRightAlarmGetValueBoolean) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }

                // read safeUnbox(sensorViewModel.rightAlarm.getValue()) ? View.VISIBLE : View.GONE
                rightAlarmSensorViewVisibility = ((sensorViewModelRightAlarmGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 24, the left alarm flag, drives leftAlarmSensorView.
            if ((dirtyFlags & 0x21001000000L) != 0) {
                LiveData<Boolean> sensorViewModelLeftAlarm = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.leftAlarm
                    sensorViewModelLeftAlarm = sensorViewModel.getLeftAlarm();
                }
                updateLiveDataRegistration(24, sensorViewModelLeftAlarm);

                // read safeUnbox(sensorViewModel.leftAlarm.getValue()) ? View.VISIBLE : View.GONE
                leftAlarmSensorViewVisibility = ((ViewDataBinding.safeUnbox(sensorViewModelLeftAlarm != null ? sensorViewModelLeftAlarm.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 25 drives alarmMoveView, which shows only when the flag is true.
            if ((dirtyFlags & 0x21002000000L) != 0) {
                LiveData<Boolean> sensorViewModelAlarmMove = null;
                if (sensorViewModel != null) {
                    // read sensorViewModel.alarmMove
                    sensorViewModelAlarmMove = sensorViewModel.getAlarmMove();
                }
                updateLiveDataRegistration(25, sensorViewModelAlarmMove);

                // read safeUnbox(sensorViewModel.alarmMove.getValue())
                boolean sensorViewModelAlarmMoveGetValueBoolean = ViewDataBinding.safeUnbox(sensorViewModelAlarmMove != null ? sensorViewModelAlarmMove.getValue() : null);

                // read safeUnbox(sensorViewModel.alarmMove.getValue()) ? View.VISIBLE : View.GONE
                alarmMoveViewVisibility = ((sensorViewModelAlarmMoveGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (sensorViewModelAlarmMoveGetValueBoolean) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // The mode outer mask joins anti-hijack (slot 8), valet (12) and stop mode (18). Each maps
        // its flag to VISIBLE or GONE on antiHijackView, valetView and stopSignView.
        if ((dirtyFlags & 0x22000041100L) != 0) {
            if ((dirtyFlags & 0x22000000100L) != 0) {
                LiveData<Boolean> modeViewModelAntiHijackMode = null;
                if (modeViewModel != null) {
                    // read modeViewModel.antiHijackMode
                    modeViewModelAntiHijackMode = modeViewModel.getAntiHijackMode();
                }
                updateLiveDataRegistration(8, modeViewModelAntiHijackMode);

                // read safeUnbox(modeViewModel.antiHijackMode.getValue()) ? View.VISIBLE : View.GONE
                antiHijackViewVisibility = ((ViewDataBinding.safeUnbox(modeViewModelAntiHijackMode != null ? modeViewModelAntiHijackMode.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Valet flag from slot 12; a null model gives a null LiveData, so the flag reads false
            // and valetView is GONE.
            if ((dirtyFlags & 0x22000001000L) != 0) {
                LiveData<Boolean> modeViewModelValetMode = null;
                if (modeViewModel != null) {
                    // read modeViewModel.valetMode
                    modeViewModelValetMode = modeViewModel.getValetMode();
                }
                updateLiveDataRegistration(12, modeViewModelValetMode);

                // read safeUnbox(modeViewModel.valetMode.getValue())
                boolean modeViewModelValetModeGetValueBoolean = ViewDataBinding.safeUnbox(modeViewModelValetMode != null ? modeViewModelValetMode.getValue() : null);
                if (modeViewModelValetModeGetValueBoolean) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }

                // read safeUnbox(modeViewModel.valetMode.getValue()) ? View.VISIBLE : View.GONE
                valetViewVisibility = ((modeViewModelValetModeGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The stop-mode flag drives stopSignView, not a view named after the mode.
            if ((dirtyFlags & 0x22000040000L) != 0) {
                LiveData<Boolean> modeViewModelStopMode = null;
                if (modeViewModel != null) {
                    // read modeViewModel.stopMode
                    modeViewModelStopMode = modeViewModel.getStopMode();
                }
                updateLiveDataRegistration(18, modeViewModelStopMode);

                // read safeUnbox(modeViewModel.stopMode.getValue()) ? View.VISIBLE : View.GONE
                stopSignViewVisibility = ((ViewDataBinding.safeUnbox(modeViewModelStopMode != null ? modeViewModelStopMode.getValue() : null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The indicator outer mask covers key (slot 0), parking (19), hands-free (20) and neutral
        // (28). Each block reads an ItemIndicators, uses its visibility flag for VISIBLE or GONE,
        // and keeps the item for a tint call later.
        if ((dirtyFlags & 0x28010180001L) != 0) {
            // Key and neutral fold the null check into the ternary, while parking and hands-free
            // use a separate boolean. Both forms give GONE for a null item.
            if ((dirtyFlags & 0x28000000001L) != 0) {
                LiveData<ItemIndicators> indicatorsViewModelKey = null;
                if (indicatorsViewModel != null) {
                    // read indicatorsViewModel.key
                    indicatorsViewModelKey = indicatorsViewModel.getKey();
                }
                updateLiveDataRegistration(0, indicatorsViewModelKey);

                if (indicatorsViewModelKey != null) {
                    // read indicatorsViewModel.key.getValue()
                    keyGetValue = indicatorsViewModelKey.getValue();
                }

                // read indicatorsViewModel.key.getValue().getVisibility() ? View.VISIBLE : View.GONE
                keyViewVisibility = ((keyGetValue != null ? keyGetValue.getVisibility() : false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Parking item from slot 19; its visibility flag drives parkingView and the item
            // itself drives the tint.
            if ((dirtyFlags & 0x28000080000L) != 0) {
                LiveData<ItemIndicators> indicatorsViewModelParking = null;
                if (indicatorsViewModel != null) {
                    // read indicatorsViewModel.parking
                    indicatorsViewModelParking = indicatorsViewModel.getParking();
                }
                updateLiveDataRegistration(19, indicatorsViewModelParking);

                if (indicatorsViewModelParking != null) {
                    // read indicatorsViewModel.parking.getValue()
                    parkingGetValue = indicatorsViewModelParking.getValue();
                }
                boolean parkingVisibility = false;
                if (parkingGetValue != null) {
                    // read indicatorsViewModel.parking.getValue().getVisibility()
                    parkingVisibility = parkingGetValue.getVisibility();
                }
                if (parkingVisibility) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }

                // read indicatorsViewModel.parking.getValue().getVisibility() ? View.VISIBLE : View.GONE
                parkingViewVisibility = ((parkingVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The hands-free item from slot 20 drives handView, not a view named after it.
            if ((dirtyFlags & 0x28000100000L) != 0) {
                LiveData<ItemIndicators> indicatorsViewModelHandsFree = null;
                if (indicatorsViewModel != null) {
                    // read indicatorsViewModel.handsFree
                    indicatorsViewModelHandsFree = indicatorsViewModel.getHandsFree();
                }
                updateLiveDataRegistration(20, indicatorsViewModelHandsFree);

                if (indicatorsViewModelHandsFree != null) {
                    // read indicatorsViewModel.handsFree.getValue()
                    handsFreeGetValue = indicatorsViewModelHandsFree.getValue();
                }
                boolean handsFreeVisibility = false;
                if (handsFreeGetValue != null) {
                    // read indicatorsViewModel.handsFree.getValue().getVisibility()
                    handsFreeVisibility = handsFreeGetValue.getVisibility();
                }
                if (handsFreeVisibility) {
                        dirtyFlags |= Long.MIN_VALUE;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }

                // read indicatorsViewModel.handsFree.getValue().getVisibility() ? View.VISIBLE : View.GONE
                handViewVisibility = ((handsFreeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x28010000000L) != 0) {
                LiveData<ItemIndicators> indicatorsViewModelNeutral = null;
                if (indicatorsViewModel != null) {
                    // read indicatorsViewModel.neutral
                    indicatorsViewModelNeutral = indicatorsViewModel.getNeutral();
                }
                updateLiveDataRegistration(28, indicatorsViewModelNeutral);

                if (indicatorsViewModelNeutral != null) {
                    // read indicatorsViewModel.neutral.getValue()
                    neutralGetValue = indicatorsViewModelNeutral.getValue();
                }

                // read indicatorsViewModel.neutral.getValue().getVisibility() ? View.VISIBLE : View.GONE
                neutralViewVisibility = ((neutralGetValue != null ? neutralGetValue.getVisibility() : false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Timer outer mask 0x30000c00010 is bits 41 and 40 plus slots 23 (dvr), 22 (engine) and 4
        // (webasto). Each inner block reads one ItemTimer and takes both its timer text and its
        // visibility from it.
        if ((dirtyFlags & 0x30000c00010L) != 0) {
            if ((dirtyFlags & 0x30000000010L) != 0) {
                LiveData<ItemTimer> webasto = null;
                if (timerViewModel != null) {
                    // read timerViewModel.webasto
                    webasto = timerViewModel.getWebasto();
                }
                updateLiveDataRegistration(4, webasto);

                ItemTimer webastoTimerGetValue = null;
                if (webasto != null) {
                    // read timerViewModel.webasto.getValue()
                    webastoTimerGetValue = webasto.getValue();
                }
                boolean webastoVisibility = false;
                // A null ItemTimer leaves the text null and the visibility false, so both webasto
                // views become GONE.
                if (webastoTimerGetValue != null) {
                    // read timerViewModel.webasto.getValue().getTimer()
                    webastoTimerGetValueGetTimer = webastoTimerGetValue.getTimer();
                    // read timerViewModel.webasto.getValue().getVisibility()
                    webastoVisibility = webastoTimerGetValue.getVisibility();
                }

                // read timerViewModel.webasto.getValue().getVisibility() ? View.VISIBLE : View.GONE
                webastoViewVisibility = ((webastoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30000400000L) != 0) {
                LiveData<ItemTimer> engine = null;
                if (timerViewModel != null) {
                    // read timerViewModel.engine
                    engine = timerViewModel.getEngine();
                }
                updateLiveDataRegistration(22, engine);

                ItemTimer engineTimerGetValue = null;
                if (engine != null) {
                    // read timerViewModel.engine.getValue()
                    engineTimerGetValue = engine.getValue();
                }
                boolean engineVisibility = false;
                // The engine item supplies both the visibility for the engine icon and timer text
                // and the text itself; the order of the two reads does not matter.
                if (engineTimerGetValue != null) {
                    // read timerViewModel.engine.getValue().getVisibility()
                    engineVisibility = engineTimerGetValue.getVisibility();
                    // read timerViewModel.engine.getValue().getTimer()
                    engineTimerGetValueGetTimer = engineTimerGetValue.getTimer();
                }
                if (engineVisibility) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }

                // read timerViewModel.engine.getValue().getVisibility() ? View.VISIBLE : View.GONE
                engineViewVisibility = ((engineVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30000800000L) != 0) {
                LiveData<ItemTimer> dvr = null;
                if (timerViewModel != null) {
                    // read timerViewModel.dvr
                    dvr = timerViewModel.getDvr();
                }
                updateLiveDataRegistration(23, dvr);

                ItemTimer dvrTimerGetValue = null;
                if (dvr != null) {
                    // read timerViewModel.dvr.getValue()
                    dvrTimerGetValue = dvr.getValue();
                }
                boolean dvrVisibility = false;
                // The dvr item likewise supplies both the text and the shared visibility of
                // dvrTimerView and dvrView.
                if (dvrTimerGetValue != null) {
                    // read timerViewModel.dvr.getValue().getVisibility()
                    dvrVisibility = dvrTimerGetValue.getVisibility();
                    // read timerViewModel.dvr.getValue().getTimer()
                    dvrTimerGetValueGetTimer = dvrTimerGetValue.getTimer();
                }
                if (dvrVisibility) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }

                // read timerViewModel.dvr.getValue().getVisibility() ? View.VISIBLE : View.GONE
                dvrViewVisibility = ((dvrVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Tests bit 41 alone, so listeners are attached by the constructor's invalidateAll and by
        // any later invalidateAll, never on ordinary changes. The listener objects are final, so
        // nothing else needs re-attaching. Views hidden with GONE keep their listener.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                this.alarmMoveView.setOnClickListener(alarmMoveClickListener);
                this.alarmView.setOnClickListener(alarmClickListener);
                this.antiHijackView.setOnClickListener(antiHijackClickListener);
                this.batteryView.setOnClickListener(batteryClickListener);
                this.clockView.setOnClickListener(clockClickListener);
                this.domeView.setOnClickListener(domeClickListener);
                this.dvrView.setOnClickListener(dvrClickListener);
                this.engineLockView.setOnClickListener(engineLockClickListener);
                this.engineTimerView.setOnClickListener(engineTimerClickListener);
                this.engineView.setOnClickListener(engineClickListener);
                this.handView.setOnClickListener(handClickListener);
                this.hitAlarmView.setOnClickListener(hitAlarmClickListener);
                this.hoodLockView.setOnClickListener(hoodLockClickListener);
                this.keyView.setOnClickListener(keyClickListener);
                this.lastEventDescription.setOnClickListener(lastEventDescriptionClickListener);
                this.leftAlarmSensorView.setOnClickListener(leftAlarmSensorClickListener);
                this.neutralView.setOnClickListener(neutralClickListener);
                this.parkingView.setOnClickListener(parkingClickListener);
                this.rightAlarmSensorView.setOnClickListener(rightAlarmSensorClickListener);
                this.stayHomeView.setOnClickListener(stayHomeClickListener);
                this.stopSignView.setOnClickListener(stopSignClickListener);
                this.temperatureView.setOnClickListener(temperatureClickListener);
                this.tiltView.setOnClickListener(tiltClickListener);
                this.valetView.setOnClickListener(valetClickListener);
                this.webastoTimerView.setOnClickListener(webastoTimerClickListener);
                this.webastoView.setOnClickListener(webastoClickListener);
        }
        // From here each check repeats the mask of the block that computed the value, so a view is
        // written only when its value was just recomputed in this pass.
        if ((dirtyFlags & 0x21002000000L) != 0) {
                this.alarmMoveView.setVisibility(alarmMoveViewVisibility);
        }
        if ((dirtyFlags & 0x20400004000L) != 0) {
                this.alarmView.setVisibility(alarmViewVisibility);
        }
        if ((dirtyFlags & 0x22000000100L) != 0) {
                this.antiHijackView.setVisibility(antiHijackViewVisibility);
        }
        if ((dirtyFlags & 0x20400000020L) != 0) {
                this.batteryView.setVisibility(batteryViewVisibility);
        }
        // carView is a SimpleDraweeView; VehicleBindingKt.setImage gets the ItemVehicle, or null.
        if ((dirtyFlags & 0x20100002000L) != 0) {
                VehicleBindingKt.setImage(this.carView, vehicleGetValue);
        }
        if ((dirtyFlags & 0x20400200000L) != 0) {
                this.clockView.setVisibility(clockViewVisibility);
        }
        // Visibility and image both come from the same guard item read in the guard block.
        if ((dirtyFlags & 0x20040000004L) != 0) {
                this.domeView.setVisibility(domeViewVisibility);
                GuardBindingKt.setImage(this.domeView, guardGetValue);
        }
        // One computed visibility serves both the timer text and the dvr icon, so they always show
        // or hide together. The text is null when the item is.
        if ((dirtyFlags & 0x30000800000L) != 0) {
                TextViewBindingAdapter.setText(this.dvrTimerView, dvrTimerGetValueGetTimer);
                this.dvrTimerView.setVisibility(dvrViewVisibility);
            this.dvrView.setVisibility(dvrViewVisibility);
        }
        if ((dirtyFlags & 0x20080010000L) != 0) {
                this.engineLockView.setVisibility(engineLockViewVisibility);
        }
        // The engine timer text and the engine icon share one visibility, as the dvr pair does.
        if ((dirtyFlags & 0x30000400000L) != 0) {
                TextViewBindingAdapter.setText(this.engineTimerView, engineTimerGetValueGetTimer);
                this.engineTimerView.setVisibility(engineViewVisibility);
            this.engineView.setVisibility(engineViewVisibility);
        }
        // The hands-free item drives both the visibility and the tint through
        // IndicatorBindingKt.setTint, which also receives null when the item is missing.
        if ((dirtyFlags & 0x28000100000L) != 0) {
                this.handView.setVisibility(handViewVisibility);
            IndicatorBindingKt.setTint(this.handView, handsFreeGetValue);
        }
        if ((dirtyFlags & 0x21000000200L) != 0) {
                this.hitAlarmView.setVisibility(hitAlarmViewVisibility);
        }
        // Only the image source is set here; hoodLockView's visibility is left as the layout
        // defines it.
        if ((dirtyFlags & 0x21000000040L) != 0) {
                SensorsBindingKt.setHoodLocksSrc(this.hoodLockView, hoodLockGetValue);
        }
        if ((dirtyFlags & 0x28000000001L) != 0) {
                this.keyView.setVisibility(keyViewVisibility);
            IndicatorBindingKt.setTint(this.keyView, keyGetValue);
        }
        // Description and time are written by separate checks, so a change in one text does not
        // rewrite the other.
        if ((dirtyFlags & 0x20200000008L) != 0) {
                TextViewBindingAdapter.setText(this.lastEventDescription, lastEventViewModelEventDescription);
        }
        // Uses the VISIBLE or INVISIBLE value from the event block.
        if ((dirtyFlags & 0x20200008000L) != 0) {
                this.lastEventLayout.setVisibility(lastEventLayoutVisibility);
        }
        if ((dirtyFlags & 0x20200000002L) != 0) {
                TextViewBindingAdapter.setText(this.lastEventTime, lastEventViewModelEventTime);
        }
        if ((dirtyFlags & 0x21001000000L) != 0) {
                this.leftAlarmSensorView.setVisibility(leftAlarmSensorViewVisibility);
        }
        if ((dirtyFlags & 0x28010000000L) != 0) {
                this.neutralView.setVisibility(neutralViewVisibility);
            IndicatorBindingKt.setTint(this.neutralView, neutralGetValue);
        }
        if ((dirtyFlags & 0x28000080000L) != 0) {
                this.parkingView.setVisibility(parkingViewVisibility);
            IndicatorBindingKt.setTint(this.parkingView, parkingGetValue);
        }
        // Both lists go through the same adapter helper; these two calls fix which list reaches
        // which RecyclerView.
        if ((dirtyFlags & 0x20800000800L) != 0) {
                BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, telemetryViewModelTelemetryGetValue);
        }
        if ((dirtyFlags & 0x20020000080L) != 0) {
                BindableAdapterKt.setRecyclerViewProperties(this.reedRecycler, reedListAlarmIndicatorGetValue);
        }
        if ((dirtyFlags & 0x21000020000L) != 0) {
                this.rightAlarmSensorView.setVisibility(rightAlarmSensorViewVisibility);
        }
        if ((dirtyFlags & 0x20044000000L) != 0) {
                this.stayHomeView.setVisibility(stayHomeViewVisibility);
        }
        if ((dirtyFlags & 0x22000040000L) != 0) {
                this.stopSignView.setVisibility(stopSignViewVisibility);
        }
        if ((dirtyFlags & 0x20408000000L) != 0) {
                this.temperatureView.setVisibility(temperatureViewVisibility);
        }
        if ((dirtyFlags & 0x21000000400L) != 0) {
                this.tiltView.setVisibility(tiltViewVisibility);
        }
        if ((dirtyFlags & 0x22000001000L) != 0) {
                this.valetView.setVisibility(valetViewVisibility);
        }
        // The webasto timer text and icon share one visibility, as the dvr and engine pairs do.
        if ((dirtyFlags & 0x30000000010L) != 0) {
                TextViewBindingAdapter.setText(this.webastoTimerView, webastoTimerGetValueGetTimer);
                this.webastoTimerView.setVisibility(webastoViewVisibility);
            this.webastoView.setVisibility(webastoViewVisibility);
        }
    }

    /**
     * Single entry point for every click listener created in the constructor. sourceId is the
     * number that listener was built with, and callbackArg_0, the clicked view, is used by no
     * branch. Each branch reads the view-model field at click time and does nothing if it is null,
     * so taps before a model is set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from alarmView through alarmClickListener.
            case 1 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onAlarmClick();
                    }
                break;
            }
            case 2 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onTemperatureClick();
                    }
                break;
            }
            case 3 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onBatteryClick();
                    }
                break;
            }
            case 4 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onClockClick();
                    }
                break;
            }
            // Id 5 comes from the hands-free icon, handView.
            case 5 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onHandClick();
                    }
                break;
            }
            case 6 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onParkingClick();
                    }
                break;
            }
            case 7 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onKeyClick();
                    }
                break;
            }
            case 8 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onNeutralClick();
                    }
                break;
            }
            case 9 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onDomeClick();
                    }
                break;
            }
            case 10 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onEngineLockClick();
                    }
                break;
            }
            case 11 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onStopSignClick();
                    }
                break;
            }
            case 12 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onHoodLockClick();
                    }
                break;
            }
            case 13 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onAntiHijackClick();
                    }
                break;
            }
            case 14 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onValetClick();
                    }
                break;
            }
            case 15 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onLeftAlarmSensorClick();
                    }
                break;
            }
            case 16 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onTiltClick();
                    }
                break;
            }
            case 17 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onAlarmMoveClick();
                    }
                break;
            }
            // Id 18 comes from hitAlarmView and calls onHitClick.
            case 18 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onHitClick();
                    }
                break;
            }
            case 19 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onRightAlarmSensorClick();
                    }
                break;
            }
            case 20 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onStayHomeClick();
                    }
                break;
            }
            // Ids 21 and 22, from webastoView and webastoTimerView, both end in onWebastoClick.
            case 21 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onWebastoClick();
                    }
                break;
            }
            case 22 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onWebastoClick();
                    }
                break;
            }
            // Ids 23 and 24, from engineView and engineTimerView, both end in onEngineClick.
            case 23 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onEngineClick();
                    }
                break;
            }
            case 24 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onEngineClick();
                    }
                break;
            }
            // Id 25 comes only from dvrView; the dvr timer text has no listener.
            case 25 : {
                ru.bravania.app.feature.device.control.model.TooltipsViewModel vm = this.mTooltipsViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.onDvrClick();
                    }
                break;
            }
            // Id 26, the event description text, reads LastEventViewModel instead of
            // TooltipsViewModel and calls navigateToHistory. A null model makes the tap do
            // nothing.
            case 26 : {
                ru.bravania.app.feature.device.control.model.LastEventViewModel vm = this.mLastEventViewModel;
                boolean callbackArg_01 = (vm != null);
                    if (callbackArg_01) {
                        vm.navigateToHistory();
                    }
                break;
            }
        }
    }
}
