/*
 * Binds a FrameLayout-rooted layout to thirteen view models, using one 64-bit dirty mask to decide
 * what to redraw. Each setter stores a model and raises that model's bit, and each observed
 * LiveData raises its own bit through onFieldChange. executeBindings later snapshots the mask,
 * re-reads only the affected LiveData values, re-registers their observers and pushes visibility,
 * text, images, tints and a list into the views. Bits 0 to 31 stand for single LiveData fields,
 * bits 32 to 44 for whole view models, and bit 45 for a full refresh that every mask in
 * executeBindings includes. Clicks on 32 views reach numbered listener objects, which call back
 * into one switch that forwards to a model method.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

/**
 * Implements the callback Listener interface so that the numbered OnClickListener objects built in
 * the constructor can call back into this binding, passing the source id each was created with.
 */
public class FragmentCarIndicationBindingImpl extends FragmentCarIndicationBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry no binding expression, keyed by layout id and giving their slot, 39
     * to 49, in the bindings array that the constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With sIncludes null, the table below is the only extra lookup mapBindings gets.
        sIncludes = null;

        // Slots 0 to 38 are not listed here; those are the views this class writes to, and the
        // constructor clears their tags after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 39 is later cast to a ConstraintLayout and passed to the base class; it receives no
        // value from any model.
        sViewsWithIds.put(R.id.mainCarIndicationLayout, 39);
        // Slot 40 is cast to a FragmentContainerView; this class writes nothing into it.
        sViewsWithIds.put(R.id.telemetry, 40);
        // Slot 41 is cast to a ConstraintLayout, distinct from carView, which sits in slot 10 and
        // receives a vehicle image.
        sViewsWithIds.put(R.id.carViewLayout, 41);
        // Slots 42 to 47 and 49 are all cast to Guideline, and their order in the super call
        // differs from their slot order: slot 49 comes before 46 and 47.
        sViewsWithIds.put(R.id.guideline, 42);
        sViewsWithIds.put(R.id.guideline2, 43);
        sViewsWithIds.put(R.id.guideline3, 44);
        sViewsWithIds.put(R.id.guideline4, 45);
        sViewsWithIds.put(R.id.guidelineLeft, 46);
        sViewsWithIds.put(R.id.guidelineRight, 47);
        // Slot 48 is cast to a LinearLayout; no model value is written to it.
        sViewsWithIds.put(R.id.timerLayout, 48);
        sViewsWithIds.put(R.id.guideline5, 49);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds one click listener per clickable view. A field's number minus 61 gives the source id
     * it is built with (mCallback70 carries id 9, mCallback93 id 32), so match a field to its
     * click case through that offset, not through declaration order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * Builds a fifty-slot view array, indices 0 to 49, from the already inflated root using the
     * two static tables, then passes it to the private constructor.
     */
    public FragmentCarIndicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 50 must cover the highest slot used, 49 for guideline5; a smaller
        // count would leave views the constructor casts unfound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the base class in the parameter
     * order it declares. That order, not the slot number, decides which base-class field a view
     * lands in, so moving a cast changes which field receives which view, or fails with
     * ClassCastException.
     */
    private FragmentCarIndicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes 32 as the count of observable local fields, matching the
        // localFieldId cases 0 to 31 in onFieldChange. Adding an observed LiveData needs this
        // count raised together with a new case and registration id.
        super(bindingComponent, root, 32
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[40]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            );
        // Clears the tag on each view this class writes to. mapBindings used those tags during
        // lookup, and nothing here reads them again.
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
        this.hoodLockView.setTag(null);
        this.keyView.setTag(null);
        this.lastEventDescription.setTag(null);
        this.lastEventLayout.setTag(null);
        this.lastEventTime.setTag(null);
        this.leftAlarmSensorView.setTag(null);
        // The root FrameLayout is the only view kept in a field of this class; every other bound
        // view lives in a base-class field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.neutralView.setTag(null);
        this.parkingPayTimerView.setTag(null);
        this.parkingPayView.setTag(null);
        this.parkingView.setTag(null);
        this.reedRecycler.setTag(null);
        this.rightAlarmSensorView.setTag(null);
        this.shockHighView.setTag(null);
        this.shockLowView.setTag(null);
        this.smartComfortView.setTag(null);
        this.speedIcon.setTag(null);
        this.speedText.setTag(null);
        this.stayHomeView.setTag(null);
        this.stopSignView.setTag(null);
        this.tagView.setTag(null);
        this.temperatureView.setTag(null);
        this.tiltView.setTag(null);
        this.valetView.setTag(null);
        this.webastoTimerView.setTag(null);
        this.webastoView.setTag(null);
        // setRootTag ties the root view to this binding so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // listeners
        mCallback70 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 9);
        // Each listener stores this binding and a fixed source id from 1 to 32, and a click calls
        // _internalCallbackOnClick with that id. They are created once here but attached to views
        // only in a pass that has bit 45 set.
        mCallback82 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 21);
        mCallback83 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 22);
        mCallback71 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 10);
        mCallback92 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 31);
        mCallback80 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 19);
        mCallback81 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 20);
        mCallback93 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 32);
        mCallback90 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 29);
        mCallback91 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 30);
        mCallback69 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 8);
        mCallback67 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 6);
        mCallback79 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 18);
        mCallback68 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 7);
        mCallback89 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 28);
        mCallback65 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 4);
        mCallback77 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 16);
        mCallback64 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 3);
        mCallback78 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 17);
        mCallback66 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 5);
        mCallback87 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 26);
        mCallback74 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 13);
        mCallback86 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 25);
        mCallback62 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        mCallback76 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 15);
        mCallback88 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 27);
        mCallback63 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback75 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 14);
        mCallback72 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 11);
        mCallback84 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 23);
        mCallback85 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 24);
        mCallback73 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 12);
        // Marks everything dirty and schedules the first pass, so every view gets its listener and
        // an initial state even before any setter runs. With no models set yet, flag-driven views
        // come out GONE and text null.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it, leaving only bit 45 (0x200000000000). Every
     * mask test in executeBindings includes bit 45, so this one bit reruns every compute block,
     * every view write and the listener attachment. Individual bits pending before the call are
     * dropped because the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000000000L;
                // The second word is cleared as well, so hasPendingBindings reports true only
                // because of bit 45.
                mDirtyFlags_1 = 0x0L;
        }
        // Scheduling happens after the lock is released; the views change later, when
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while either mask word has any bit set. Both fields start as all ones, so a new
     * binding is pending until a pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // mDirtyFlags_1 is cleared by invalidateAll and executeBindings and is tested only
            // here.
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter. Each id is the same one that setter later
     * passes to notifyPropertyChanged, for example 8060947 for the reed alarm model. A value of
     * the wrong class fails the cast with ClassCastException, while null passes the cast and
     * clears that model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is set to false only when no id matches, so the caller can tell
        // whether this binding owns the variable.
        boolean variableSet = true;
        if (8060947 == variableId) {
            setReedAlarmViewModel((ru.bravania.app.feature.device.control.model.ReedAlarmViewModel) variable);
        }
        else if (8060939 == variableId) {
            setGuardViewModel((ru.bravania.app.feature.device.control.model.GuardViewModel) variable);
        }
        else if (8060948 == variableId) {
            setRideViewModel((ru.bravania.app.feature.device.control.model.RideViewModel) variable);
        }
        else if (8060935 == variableId) {
            setEngineViewModel((ru.bravania.app.feature.device.control.model.EngineViewModel) variable);
        }
        else if (8060956 == variableId) {
            setVehicleViewModel((ru.bravania.app.feature.device.control.model.VehicleViewModel) variable);
        }
        else if (8060943 == variableId) {
            setLastEventViewModel((ru.bravania.app.feature.device.control.model.LastEventViewModel) variable);
        }
        else if (8060928 == variableId) {
            setAutostartViewModel((ru.bravania.app.feature.device.control.model.AutostartViewModel) variable);
        }
        else if (8060949 == variableId) {
            setSensorViewModel((ru.bravania.app.feature.device.control.model.SensorsViewModel) variable);
        }
        else if (8060946 == variableId) {
            setModeViewModel((ru.bravania.app.feature.device.control.model.ModeViewModel) variable);
        }
        else if (8060954 == variableId) {
            setTooltipsViewModel((ru.bravania.app.feature.device.control.model.TooltipsViewModel) variable);
        }
        else if (8060951 == variableId) {
            setSmartComfortViewModel((ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel) variable);
        }
        else if (8060941 == variableId) {
            setIndicatorsViewModel((ru.bravania.app.feature.device.control.model.IndicatorsViewModel) variable);
        }
        else if (8060953 == variableId) {
            setTimerViewModel((ru.bravania.app.feature.device.control.model.TimerViewModel) variable);
        }
        else {
            // An unknown id leaves every field and dirty bit unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reed model, then raises bit 32 (0x100000000) under the lock. Bit 32 is in mask
     * 0x200100000100, so the next pass re-reads reedListAlarmIndicator, moves the observer under
     * local id 8 to the new LiveData and refreshes reedRecycler.
     */
    @Override
    public void setReedAlarmViewModel(@Nullable ru.bravania.app.feature.device.control.model.ReedAlarmViewModel ReedAlarmViewModel) {
        this.mReedAlarmViewModel = ReedAlarmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        // notifyPropertyChanged tells anything observing this binding that the variable changed;
        // requestRebind then schedules executeBindings. Every setter below follows the same order.
        notifyPropertyChanged(8060947);
        super.requestRebind();
    }
    /**
     * Stores the guard model and raises bit 33 (0x200000000). Bit 33 is in both inner guard masks,
     * 0x200200000008 and 0x200220000000, so a new guard model refreshes domeView's visibility and
     * image and stayHomeView's visibility in one pass.
     */
    @Override
    public void setGuardViewModel(@Nullable ru.bravania.app.feature.device.control.model.GuardViewModel GuardViewModel) {
        this.mGuardViewModel = GuardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(8060939);
        super.requestRebind();
    }
    /**
     * Stores the ride model and raises bit 34 (0x400000000), which belongs to mask 0x200400008000,
     * the one that drives speedIcon and speedText.
     */
    @Override
    public void setRideViewModel(@Nullable ru.bravania.app.feature.device.control.model.RideViewModel RideViewModel) {
        this.mRideViewModel = RideViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(8060948);
        super.requestRebind();
    }
    /**
     * Stores the engine model and raises bit 35 (0x800000000), which belongs to mask
     * 0x200800020000, the one for engineLockView's visibility.
     */
    @Override
    public void setEngineViewModel(@Nullable ru.bravania.app.feature.device.control.model.EngineViewModel EngineViewModel) {
        this.mEngineViewModel = EngineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(8060935);
        super.requestRebind();
    }
    /**
     * Stores the vehicle model and raises bit 36 (0x1000000000), which belongs to mask
     * 0x201000002000; that mask passes the vehicle value to carView's image.
     */
    @Override
    public void setVehicleViewModel(@Nullable ru.bravania.app.feature.device.control.model.VehicleViewModel VehicleViewModel) {
        this.mVehicleViewModel = VehicleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(8060956);
        super.requestRebind();
    }
    /**
     * Stores the last-event model and raises bit 37 (0x2000000000), shared by the event-time mask
     * 0x202000000004 and the description mask 0x202000000010. Click id 32 reads the field
     * directly, so it uses whichever model is set when the click happens.
     */
    @Override
    public void setLastEventViewModel(@Nullable ru.bravania.app.feature.device.control.model.LastEventViewModel LastEventViewModel) {
        this.mLastEventViewModel = LastEventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(8060943);
        super.requestRebind();
    }
    /**
     * Stores the autostart model and raises bit 38 (0x4000000000). Bit 38 appears in all four
     * autostart masks, so alarmView, batteryView, clockView and temperatureView are all
     * recomputed.
     */
    @Override
    public void setAutostartViewModel(@Nullable ru.bravania.app.feature.device.control.model.AutostartViewModel AutostartViewModel) {
        this.mAutostartViewModel = AutostartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(8060928);
        super.requestRebind();
    }
    /**
     * Stores the sensors model and raises bit 39 (0x8000000000). Bit 39 appears in all seven
     * sensor masks, for example 0x208000000400 = bit 45 | bit 39 | bit 10, so hood lock, shocks,
     * tilt, left and right alarms and alarm move are all re-read and re-registered.
     */
    @Override
    public void setSensorViewModel(@Nullable ru.bravania.app.feature.device.control.model.SensorsViewModel SensorViewModel) {
        this.mSensorViewModel = SensorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(8060949);
        super.requestRebind();
    }
    /**
     * Stores the mode model and raises bit 40 (0x10000000000), shared by the anti-hijack, valet
     * and stop-sign masks.
     */
    @Override
    public void setModeViewModel(@Nullable ru.bravania.app.feature.device.control.model.ModeViewModel ModeViewModel) {
        this.mModeViewModel = ModeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(8060946);
        super.requestRebind();
    }
    /**
     * Stores the tooltips model and raises bit 41 (0x20000000000). No mask in executeBindings
     * contains bit 41, so the pass it triggers writes no view. Click ids 1 to 31 read
     * mTooltipsViewModel at click time, so a new model takes effect on the next click.
     */
    @Override
    public void setTooltipsViewModel(@Nullable ru.bravania.app.feature.device.control.model.TooltipsViewModel TooltipsViewModel) {
        this.mTooltipsViewModel = TooltipsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(8060954);
        super.requestRebind();
    }
    /**
     * Stores the smart comfort model and raises bit 42 (0x40000000000), which belongs to mask
     * 0x240002000000 for smartComfortView's visibility.
     */
    @Override
    public void setSmartComfortViewModel(@Nullable ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel SmartComfortViewModel) {
        this.mSmartComfortViewModel = SmartComfortViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(8060951);
        super.requestRebind();
    }
    /**
     * Stores the indicators model and raises bit 43 (0x80000000000), shared by the tag, key,
     * parking, hands-free and neutral masks.
     */
    @Override
    public void setIndicatorsViewModel(@Nullable ru.bravania.app.feature.device.control.model.IndicatorsViewModel IndicatorsViewModel) {
        this.mIndicatorsViewModel = IndicatorsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(8060941);
        super.requestRebind();
    }
    /**
     * Stores the timer model and raises bit 44 (0x100000000000), shared by the webasto,
     * parking-pay, engine and DVR timer masks.
     */
    @Override
    public void setTimerViewModel(@Nullable ru.bravania.app.feature.device.control.model.TimerViewModel TimerViewModel) {
        this.mTimerViewModel = TimerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(8060953);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId emits. The id is the first argument
     * that executeBindings passes to updateLiveDataRegistration, so each case here must name the
     * same LiveData as the registration with that number. Returning true tells the base class a
     * bit was raised and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number equals the bit raised: case 13 raises 0x2000 for the vehicle LiveData,
        // and case 31 raises 0x80000000 for neutral.
        switch (localFieldId) {
            case 0 :
                return onChangeIndicatorsViewModelTag((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicatorTag>) object, fieldId);
            case 1 :
                return onChangeIndicatorsViewModelKey((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 2 :
                return onChangeLastEventViewModelEventTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeGuardViewModelGuard((androidx.lifecycle.LiveData<ru.bravania.app.device.ItemGuard>) object, fieldId);
            case 4 :
                return onChangeLastEventViewModelEventDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTimerViewModelWebasto((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 6 :
                return onChangeAutostartViewModelBattery((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSensorViewModelHoodLock((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.HoodLocks>) object, fieldId);
            case 8 :
                return onChangeReedAlarmViewModelReedListAlarmIndicator((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator>>) object, fieldId);
            case 9 :
                return onChangeModeViewModelAntiHijackMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSensorViewModelShockHigh((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeSensorViewModelTilt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModeViewModelValetMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVehicleViewModelVehicle((androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicle>) object, fieldId);
            case 14 :
                return onChangeAutostartViewModelAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeRideViewModelSpeedIndicator((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.SpeedIndicator>) object, fieldId);
            case 16 :
                return onChangeTimerViewModelParking((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 17 :
                return onChangeEngineViewModelEngineLock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeSensorViewModelRightAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeModeViewModelStopMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeIndicatorsViewModelParking((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 21 :
                return onChangeIndicatorsViewModelHandsFree((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
            case 22 :
                return onChangeSensorViewModelShockLow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeAutostartViewModelPeriodic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeTimerViewModelEngine((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 25 :
                return onChangeSmartComfortViewModelSmartComfortIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeTimerViewModelDvr((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer>) object, fieldId);
            case 27 :
                return onChangeSensorViewModelLeftAlarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeSensorViewModelAlarmMove((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeGuardViewModelStayHome((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeAutostartViewModelTemperature((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeIndicatorsViewModelNeutral((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators>) object, fieldId);
        }
        // An id outside 0 to 31 raises nothing and returns false.
        return false;
    }
    /**
     * Raises bit 0 when the tag LiveData reports fieldId 0, the whole-value change. Any other
     * fieldId is ignored with false, and every handler below uses the same rule.
     */
    private boolean onChangeIndicatorsViewModelTag(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicatorTag> IndicatorsViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is in mask 0x280000000001, which sets tagView's visibility, tint and
                    // image source.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 1 (0x2) for the key LiveData; mask 0x280000000002 then redraws keyView's
     * visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelKey(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 2 (0x4) for the event-time LiveData; only lastEventTime's text is rewritten,
     * under mask 0x202000000004.
     */
    private boolean onChangeLastEventViewModelEventTime(androidx.lifecycle.LiveData<java.lang.String> LastEventViewModelEventTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 3 (0x8) for the guard LiveData; mask 0x200200000008 recomputes domeView's
     * visibility and its image.
     */
    private boolean onChangeGuardViewModelGuard(androidx.lifecycle.LiveData<ru.bravania.app.device.ItemGuard> GuardViewModelGuard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 4 (0x10) for the event description; mask 0x202000000010 rewrites the description
     * text and lastEventLayout's visibility together.
     */
    private boolean onChangeLastEventViewModelEventDescription(androidx.lifecycle.LiveData<java.lang.String> LastEventViewModelEventDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 5 (0x20) for the webasto timer; mask 0x300000000020 updates webastoTimerView's
     * text and the visibility of both webasto views.
     */
    private boolean onChangeTimerViewModelWebasto(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelWebasto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 6 (0x40) for the battery flag; mask 0x204000000040 sets batteryView's visibility.
     */
    private boolean onChangeAutostartViewModelBattery(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 7 (0x80) for the hood lock value; mask 0x208000000080 passes it to hoodLockView's
     * image source.
     */
    private boolean onChangeSensorViewModelHoodLock(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.HoodLocks> SensorViewModelHoodLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 8 (0x100) for the reed indicator list; mask 0x200100000100 hands the new list to
     * reedRecycler.
     */
    private boolean onChangeReedAlarmViewModelReedListAlarmIndicator(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator>> ReedAlarmViewModelReedListAlarmIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 9 (0x200) for the anti-hijack flag; mask 0x210000000200 sets antiHijackView's
     * visibility.
     */
    private boolean onChangeModeViewModelAntiHijackMode(androidx.lifecycle.LiveData<java.lang.Boolean> ModeViewModelAntiHijackMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 10 (0x400) for the high shock flag; mask 0x208000000400 sets shockHighView's
     * visibility.
     */
    private boolean onChangeSensorViewModelShockHigh(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelShockHigh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 11 (0x800) for the tilt flag; mask 0x208000000800 sets tiltView's visibility.
     */
    private boolean onChangeSensorViewModelTilt(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelTilt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 12 (0x1000) for the valet flag; mask 0x210000001000 sets valetView's visibility.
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
     * Raises bit 13 (0x2000) for the vehicle value; mask 0x201000002000 passes it to carView's
     * image.
     */
    private boolean onChangeVehicleViewModelVehicle(androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicle> VehicleViewModelVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 14 (0x4000) for the autostart alarm flag; mask 0x204000004000 sets alarmView's
     * visibility.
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
     * Raises bit 15 (0x8000) for the speed indicator; mask 0x200400008000 updates speedIcon and
     * speedText.
     */
    private boolean onChangeRideViewModelSpeedIndicator(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.SpeedIndicator> RideViewModelSpeedIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 16 (0x10000) for the parking timer; mask 0x300000010000 updates
     * parkingPayTimerView's text and both parking-pay views' visibility.
     */
    private boolean onChangeTimerViewModelParking(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 17 (0x20000) for the engine lock flag; mask 0x200800020000 sets engineLockView's
     * visibility.
     */
    private boolean onChangeEngineViewModelEngineLock(androidx.lifecycle.LiveData<java.lang.Boolean> EngineViewModelEngineLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 18 (0x40000) for the right alarm flag; mask 0x208000040000 sets
     * rightAlarmSensorView's visibility.
     */
    private boolean onChangeSensorViewModelRightAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelRightAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 19 (0x80000) for the stop mode flag; mask 0x210000080000 sets stopSignView's
     * visibility.
     */
    private boolean onChangeModeViewModelStopMode(androidx.lifecycle.LiveData<java.lang.Boolean> ModeViewModelStopMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 20 (0x100000) for the parking indicator, which is a different LiveData from the
     * parking timer at bit 16; mask 0x280000100000 sets parkingView's visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelParking(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 21 (0x200000) for the hands-free indicator; mask 0x280000200000 sets handView's
     * visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelHandsFree(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelHandsFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 22 (0x400000) for the low shock flag; mask 0x208000400000 sets shockLowView's
     * visibility.
     */
    private boolean onChangeSensorViewModelShockLow(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelShockLow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 23 (0x800000) for the periodic flag; mask 0x204000800000 sets clockView's
     * visibility.
     */
    private boolean onChangeAutostartViewModelPeriodic(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelPeriodic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 24 (0x1000000) for the engine timer; mask 0x300001000000 updates
     * engineTimerView's text and both engine views' visibility.
     */
    private boolean onChangeTimerViewModelEngine(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelEngine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 25 (0x2000000) for the smart comfort visibility flag; mask 0x240002000000 sets
     * smartComfortView's visibility.
     */
    private boolean onChangeSmartComfortViewModelSmartComfortIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SmartComfortViewModelSmartComfortIndicatorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 26 (0x4000000) for the DVR timer; mask 0x300004000000 updates dvrTimerView's text
     * and both DVR views' visibility.
     */
    private boolean onChangeTimerViewModelDvr(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> TimerViewModelDvr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 27 (0x8000000) for the left alarm flag; mask 0x208008000000 sets
     * leftAlarmSensorView's visibility.
     */
    private boolean onChangeSensorViewModelLeftAlarm(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelLeftAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 28 (0x10000000) for the alarm-move flag; mask 0x208010000000 sets alarmMoveView's
     * visibility.
     */
    private boolean onChangeSensorViewModelAlarmMove(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelAlarmMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 29 (0x20000000) for the stay-home flag; mask 0x200220000000 sets stayHomeView's
     * visibility.
     */
    private boolean onChangeGuardViewModelStayHome(androidx.lifecycle.LiveData<java.lang.Boolean> GuardViewModelStayHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 30 (0x40000000) for the temperature flag; mask 0x204040000000 sets
     * temperatureView's visibility.
     */
    private boolean onChangeAutostartViewModelTemperature(androidx.lifecycle.LiveData<java.lang.Boolean> AutostartViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 31 (0x80000000), the highest LiveData bit, for the neutral indicator; mask
     * 0x280080000000 sets neutralView's visibility and tint.
     */
    private boolean onChangeIndicatorsViewModelNeutral(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> IndicatorsViewModelNeutral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in two phases: compute every value whose mask meets the snapshot, then write
     * views under the same masks. Each inner mask is a LiveData bit plus its model's bit plus bit
     * 45, so a block reruns on a new emission, a new model or a full refresh. A grouping outer
     * test ORs a model's inner masks, so when nothing in the group is dirty, none of its LiveData
     * are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means any bit raised by a setter or an
        // emission after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The second word is zeroed here too, though no mask below tests it.
            mDirtyFlags_1 = 0;
        }
        // Locals start as null, false or 0. Since 0 equals View.VISIBLE, a visibility local must
        // only be written to a view under the same mask that computed it, as every apply block
        // below does; otherwise a skipped block would show its view.
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator>> reedAlarmViewModelReedListAlarmIndicator = null;
        java.util.List<ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator> reedAlarmViewModelReedListAlarmIndicatorGetValue = null;
        int guardViewModelGuardVisibilityViewVISIBLEViewGONE = 0;
        ru.bravania.app.device.ItemGuard guardViewModelGuardValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.device.ItemGuard> guardViewModelGuard = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> guardViewModelStayHome = null;
        int guardViewModelStayHomeValueViewVISIBLEViewGONE = 0;
        int rideViewModelSpeedIndicatorVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String rideViewModelSpeedIndicatorText = null;
        ru.bravania.app.feature.device.control.model.SpeedIndicator rideViewModelSpeedIndicatorValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.SpeedIndicator> rideViewModelSpeedIndicator = null;
        int engineViewModelEngineLockValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> engineViewModelEngineLock = null;
        ru.bravania.app.device.ItemVehicle vehicleViewModelVehicleValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicle> vehicleViewModelVehicle = null;
        int lastEventViewModelEventDescriptionValueBlankViewINVISIBLEViewVISIBLE = 0;
        java.lang.String lastEventViewModelEventDescriptionValue = null;
        java.lang.String lastEventViewModelEventTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> lastEventViewModelEventTime = null;
        androidx.lifecycle.LiveData<java.lang.String> lastEventViewModelEventDescription = null;
        int autostartViewModelBatteryValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> autostartViewModelBattery = null;
        int autostartViewModelAlarmValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> autostartViewModelAlarm = null;
        int autostartViewModelPeriodicValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> autostartViewModelPeriodic = null;
        int autostartViewModelTemperatureValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> autostartViewModelTemperature = null;
        ru.bravania.app.feature.device.control.model.HoodLocks sensorViewModelHoodLockValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.model.HoodLocks> sensorViewModelHoodLock = null;
        int sensorViewModelShockHighValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelShockHigh = null;
        int sensorViewModelTiltValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelTilt = null;
        int sensorViewModelRightAlarmValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelRightAlarm = null;
        int sensorViewModelShockLowValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelShockLow = null;
        int sensorViewModelLeftAlarmValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelLeftAlarm = null;
        int sensorViewModelAlarmMoveValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sensorViewModelAlarmMove = null;
        // Each model field is read into a local once per pass, after the snapshot, and the blocks
        // below use only that local.
        ru.bravania.app.feature.device.control.model.SensorsViewModel sensorViewModel = mSensorViewModel;
        int modeViewModelAntiHijackModeValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeViewModelAntiHijackMode = null;
        int modeViewModelValetModeValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeViewModelValetMode = null;
        int modeViewModelStopModeValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeViewModelStopMode = null;
        ru.bravania.app.feature.device.control.model.ModeViewModel modeViewModel = mModeViewModel;
        ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
        int smartComfortViewModelSmartComfortIndicatorVisibleValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> smartComfortViewModelSmartComfortIndicatorVisible = null;
        ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel smartComfortViewModel = mSmartComfortViewModel;
        ru.bravania.app.feature.device.control.model.IndicatorsViewModel indicatorsViewModel = mIndicatorsViewModel;
        ru.bravania.app.feature.device.control.item.ItemIndicatorTag indicatorsViewModelTagValue = null;
        ru.bravania.app.feature.device.control.item.ItemIndicators indicatorsViewModelKeyValue = null;
        ru.bravania.app.feature.device.control.item.ItemIndicators indicatorsViewModelNeutralValue = null;
        ru.bravania.app.feature.device.control.item.ItemIndicators indicatorsViewModelParkingValue = null;
        ru.bravania.app.feature.device.control.item.ItemIndicators indicatorsViewModelHandsFreeValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicatorTag> indicatorsViewModelTag = null;
        int indicatorsViewModelTagValueVisibilityViewVISIBLEViewGONE = 0;
        int indicatorsViewModelKeyValueVisibilityViewGONEViewVISIBLE = 0;
        int indicatorsViewModelParkingValueVisibilityViewVISIBLEViewGONE = 0;
        int indicatorsViewModelHandsFreeValueVisibilityViewGONEViewVISIBLE = 0;
        int indicatorsViewModelNeutralValueVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> indicatorsViewModelKey = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> indicatorsViewModelParking = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> indicatorsViewModelHandsFree = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemIndicators> indicatorsViewModelNeutral = null;
        int timerViewModelWebastoValueVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String timerViewModelWebastoValueTimer = null;
        ru.bravania.app.feature.device.control.item.ItemTimer timerViewModelWebastoValue = null;
        int timerViewModelParkingValueVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String timerViewModelParkingValueTimer = null;
        ru.bravania.app.feature.device.control.item.ItemTimer timerViewModelParkingValue = null;
        int timerViewModelEngineValueVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String timerViewModelEngineValueTimer = null;
        ru.bravania.app.feature.device.control.item.ItemTimer timerViewModelEngineValue = null;
        int timerViewModelDvrValueVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String timerViewModelDvrValueTimer = null;
        ru.bravania.app.feature.device.control.item.ItemTimer timerViewModelDvrValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> timerViewModelWebasto = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> timerViewModelParking = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> timerViewModelEngine = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemTimer> timerViewModelDvr = null;
        ru.bravania.app.feature.device.control.model.AutostartViewModel autostartViewModel = mAutostartViewModel;
        ru.bravania.app.feature.device.control.model.TimerViewModel timerViewModel = mTimerViewModel;
        ru.bravania.app.feature.device.control.model.ReedAlarmViewModel reedAlarmViewModel = mReedAlarmViewModel;
        ru.bravania.app.feature.device.control.model.LastEventViewModel lastEventViewModel = mLastEventViewModel;
        ru.bravania.app.feature.device.control.model.RideViewModel rideViewModel = mRideViewModel;
        ru.bravania.app.device.ItemGuard guardViewModelGuardValue_ = null;
        ru.bravania.app.feature.device.control.model.GuardViewModel guardViewModel = mGuardViewModel;
        ru.bravania.app.feature.device.control.model.EngineViewModel engineViewModel = mEngineViewModel;
        ru.bravania.app.feature.device.control.model.VehicleViewModel vehicleViewModel = mVehicleViewModel;

        // Bits 8, 32 and 45 combine into 0x200100000100, so the reed list is recomputed on a list
        // emission, a new reed model or a full refresh.
        if ((dirtyFlags & 0x200100000100L) != 0) {



                // With a null model, the LiveData local stays null.
                if (reedAlarmViewModel != null) {
                    // read reedAlarmViewModel.reedListAlarmIndicator
                    reedAlarmViewModelReedListAlarmIndicator = reedAlarmViewModel.getReedListAlarmIndicator();
                }
                // Passing the current LiveData, or null, to updateLiveDataRegistration under local
                // id 8 moves the observer off any LiveData from a previous model. Emissions from a
                // replaced model then no longer reach onFieldChange.
                updateLiveDataRegistration(8, reedAlarmViewModelReedListAlarmIndicator);


                // A null LiveData or an unset value leaves the list null, and null still reaches
                // setRecyclerViewProperties in the write phase.
                if (reedAlarmViewModelReedListAlarmIndicator != null) {
                    // read reedAlarmViewModel.reedListAlarmIndicator.getValue()
                    reedAlarmViewModelReedListAlarmIndicatorGetValue = reedAlarmViewModelReedListAlarmIndicator.getValue();
                }
        }
        // This outer test is the union of the guard mask 0x200200000008 (bit 3) and the stay-home
        // mask 0x200220000000 (bit 29); both share bit 33 for the guard model and bit 45.
        if ((dirtyFlags & 0x200220000008L) != 0) {


            if ((dirtyFlags & 0x200200000008L) != 0) {


                    // A null guard model leaves the LiveData null, and the registration below then
                    // drops the old observer under id 3.
                    if (guardViewModel != null) {
                        // read guardViewModel.guard
                        guardViewModelGuard = guardViewModel.getGuard();
                    }
                    updateLiveDataRegistration(3, guardViewModelGuard);


                    // Before the LiveData holds a value, getValue gives null and visibility falls
                    // back to false, so domeView becomes GONE. Example: a guard value whose
                    // getVisibility() is true gives View.VISIBLE.
                    if (guardViewModelGuard != null) {
                        // read guardViewModel.guard.getValue()
                        guardViewModelGuardValue = guardViewModelGuard.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(guardViewModel.guard.getValue().getVisibility())
                    boolean guardViewModelGuardValue_Visibility = false;
                    // read guardViewModel.guard.getValue().getVisibility()
                    guardViewModelGuardValue_Visibility = (guardViewModelGuardValue != null) ? guardViewModelGuardValue.getVisibility() : false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(guardViewModel.guard.getValue().getVisibility())
                    guardViewModelGuardValue_Visibility = androidx.databinding.ViewDataBinding.safeUnbox(guardViewModelGuardValue_Visibility);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(guardViewModel.guard.getValue().getVisibility()) ? View.VISIBLE : View.GONE
                    guardViewModelGuardVisibilityViewVISIBLEViewGONE = guardViewModelGuardValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;


                    // The value handed to GuardBindingKt.setImage is read from the same LiveData
                    // again into a separate local, and only setImage uses that local; a null value
                    // reaches setImage as null.
                    if (guardViewModelGuard != null) {
                        // read guardViewModel.guard.getValue()
                        guardViewModelGuardValue_ = guardViewModelGuard.getValue();
                    }
            }
            // The stay-home block depends only on bit 29, bit 33 and bit 45, so a guard-value
            // emission (bit 3) does not recompute stayHomeView.
            if ((dirtyFlags & 0x200220000000L) != 0) {


                    if (guardViewModel != null) {
                        // read guardViewModel.stayHome
                        guardViewModelStayHome = guardViewModel.getStayHome();
                    }
                    // Registration id 29 pairs with case 29 in onFieldChange, which raises bit 29
                    // and so reruns this block.
                    updateLiveDataRegistration(29, guardViewModelStayHome);


                    // safeUnbox turns a null Boolean into false, so with no value yet, or no guard
                    // model, stayHomeView is GONE; true gives VISIBLE.
                    java.lang.Boolean guardViewModelStayHomeValue = null;
                    // read guardViewModel.stayHome.getValue()
                    guardViewModelStayHomeValue = (guardViewModelStayHome != null) ? guardViewModelStayHome.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(guardViewModel.stayHome.getValue())
                    boolean guardViewModelStayHomeValue_ = androidx.databinding.ViewDataBinding.safeUnbox(guardViewModelStayHomeValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(guardViewModel.stayHome.getValue()) ? View.VISIBLE : View.GONE
                    guardViewModelStayHomeValueViewVISIBLEViewGONE = guardViewModelStayHomeValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Bits 15, 34 and 45 make up 0x200400008000, so one SpeedIndicator value feeds both the
        // visibility and the text of the speed views.
        if ((dirtyFlags & 0x200400008000L) != 0) {


                if (rideViewModel != null) {
                    // read rideViewModel.speedIndicator
                    rideViewModelSpeedIndicator = rideViewModel.getSpeedIndicator();
                }
                // The observer under local id 15 follows the current ride model's speedIndicator
                // LiveData, or is dropped when no ride model is set.
                updateLiveDataRegistration(15, rideViewModelSpeedIndicator);


                // A null value gives visibility false, hence GONE, and text null for both
                // speedIcon and speedText.
                if (rideViewModelSpeedIndicator != null) {
                    // read rideViewModel.speedIndicator.getValue()
                    rideViewModelSpeedIndicatorValue = rideViewModelSpeedIndicator.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rideViewModel.speedIndicator.getValue().isVisible())
                boolean rideViewModelSpeedIndicatorValue_Visible = false;
                // read rideViewModel.speedIndicator.getValue().isVisible()
                rideViewModelSpeedIndicatorValue_Visible = (rideViewModelSpeedIndicatorValue != null) ? rideViewModelSpeedIndicatorValue.isVisible() : false;
                // read androidx.databinding.ViewDataBinding.safeUnbox(rideViewModel.speedIndicator.getValue().isVisible())
                boolean rideViewModelSpeedIndicatorValue_Visible_ = androidx.databinding.ViewDataBinding.safeUnbox(rideViewModelSpeedIndicatorValue_Visible);
                // read androidx.databinding.ViewDataBinding.safeUnbox(rideViewModel.speedIndicator.getValue().isVisible()) ? View.VISIBLE : View.GONE
                rideViewModelSpeedIndicatorVisibilityViewVISIBLEViewGONE = rideViewModelSpeedIndicatorValue_Visible_ ? android.view.View.VISIBLE : android.view.View.GONE;
                // read rideViewModel.speedIndicator.getValue().getText()
                rideViewModelSpeedIndicatorText = (rideViewModelSpeedIndicatorValue != null) ? rideViewModelSpeedIndicatorValue.getText() : null;
        }
        // Bits 17, 35 and 45 make up 0x200800020000 for the engine lock flag.
        if ((dirtyFlags & 0x200800020000L) != 0) {


                if (engineViewModel != null) {
                    // read engineViewModel.engineLock
                    engineViewModelEngineLock = engineViewModel.getEngineLock();
                }
                // Registration id 17 pairs with case 17 in onFieldChange.
                updateLiveDataRegistration(17, engineViewModelEngineLock);


                // A null or unset Boolean unboxes to false, so engineLockView is GONE until the
                // LiveData holds true.
                java.lang.Boolean engineViewModelEngineLockValue = null;
                // read engineViewModel.engineLock.getValue()
                engineViewModelEngineLockValue = (engineViewModelEngineLock != null) ? engineViewModelEngineLock.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(engineViewModel.engineLock.getValue())
                boolean engineViewModelEngineLockValue_ = androidx.databinding.ViewDataBinding.safeUnbox(engineViewModelEngineLockValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(engineViewModel.engineLock.getValue()) ? View.VISIBLE : View.GONE
                engineViewModelEngineLockValueViewVISIBLEViewGONE = engineViewModelEngineLockValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bits 13, 36 and 45 make up 0x201000002000; the vehicle value, possibly null, is the only
        // thing computed and goes straight to carView's image.
        if ((dirtyFlags & 0x201000002000L) != 0) {


                if (vehicleViewModel != null) {
                    // read vehicleViewModel.vehicle
                    vehicleViewModelVehicle = vehicleViewModel.getVehicle();
                }
                // The observer under local id 13 follows the current vehicle model's LiveData.
                updateLiveDataRegistration(13, vehicleViewModelVehicle);


                if (vehicleViewModelVehicle != null) {
                    // read vehicleViewModel.vehicle.getValue()
                    vehicleViewModelVehicleValue = vehicleViewModelVehicle.getValue();
                }
        }
        // This outer test is the union of the event-time mask (bit 2) and the description mask
        // (bit 4), both sharing bit 37 and bit 45.
        if ((dirtyFlags & 0x202000000014L) != 0) {


            // Time and description have separate masks, so a time emission rewrites only
            // lastEventTime and leaves the description and layout visibility as they were.
            if ((dirtyFlags & 0x202000000004L) != 0) {


                    if (lastEventViewModel != null) {
                        // read lastEventViewModel.eventTime
                        lastEventViewModelEventTime = lastEventViewModel.getEventTime();
                    }
                    // Registration id 2 pairs with case 2 in onFieldChange.
                    updateLiveDataRegistration(2, lastEventViewModelEventTime);


                    if (lastEventViewModelEventTime != null) {
                        // read lastEventViewModel.eventTime.getValue()
                        lastEventViewModelEventTimeValue = lastEventViewModelEventTime.getValue();
                    }
            }
            // The description block yields both the description text and lastEventLayout's
            // visibility.
            if ((dirtyFlags & 0x202000000010L) != 0) {


                    if (lastEventViewModel != null) {
                        // read lastEventViewModel.eventDescription
                        lastEventViewModelEventDescription = lastEventViewModel.getEventDescription();
                    }
                    // Registration id 4 pairs with case 4 in onFieldChange.
                    updateLiveDataRegistration(4, lastEventViewModelEventDescription);


                    // Example: "" or "   " is blank, so lastEventLayout becomes INVISIBLE and
                    // keeps its space; "abc" gives VISIBLE. A null description counts as not
                    // blank, so the layout stays VISIBLE with null text.
                    if (lastEventViewModelEventDescription != null) {
                        // read lastEventViewModel.eventDescription.getValue()
                        lastEventViewModelEventDescriptionValue = lastEventViewModelEventDescription.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(lastEventViewModel.eventDescription.getValue().isBlank())
                    boolean lastEventViewModelEventDescriptionValue_Blank = false;
                    // read lastEventViewModel.eventDescription.getValue().isBlank()
                    lastEventViewModelEventDescriptionValue_Blank = (lastEventViewModelEventDescriptionValue != null) ? lastEventViewModelEventDescriptionValue.isBlank() : false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(lastEventViewModel.eventDescription.getValue().isBlank())
                    boolean lastEventViewModelEventDescriptionValue_Blank_ = androidx.databinding.ViewDataBinding.safeUnbox(lastEventViewModelEventDescriptionValue_Blank);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(lastEventViewModel.eventDescription.getValue().isBlank()) ? View.INVISIBLE : View.VISIBLE
                    lastEventViewModelEventDescriptionValueBlankViewINVISIBLEViewVISIBLE = lastEventViewModelEventDescriptionValue_Blank_ ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        }
        // This outer test is the union of the battery (6), alarm (14), periodic (23) and
        // temperature (30) masks, each with bit 38 and bit 45.
        if ((dirtyFlags & 0x204040804040L) != 0) {


            // Bits 6, 38 and 45 make up 0x204000000040 for the battery flag, which drives
            // batteryView.
            if ((dirtyFlags & 0x204000000040L) != 0) {


                    if (autostartViewModel != null) {
                        // read autostartViewModel.battery
                        autostartViewModelBattery = autostartViewModel.getBattery();
                    }
                    // Registration id 6 pairs with case 6 in onFieldChange; a null LiveData drops
                    // the previous observer.
                    updateLiveDataRegistration(6, autostartViewModelBattery);


                    java.lang.Boolean autostartViewModelBatteryValue = null;
                    // read autostartViewModel.battery.getValue()
                    autostartViewModelBatteryValue = (autostartViewModelBattery != null) ? autostartViewModelBattery.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.battery.getValue())
                    boolean autostartViewModelBatteryValue_ = androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModelBatteryValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.battery.getValue()) ? View.VISIBLE : View.GONE
                    autostartViewModelBatteryValueViewVISIBLEViewGONE = autostartViewModelBatteryValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 14, 38 and 45 make up 0x204000004000 for the alarm flag, which drives
            // alarmView.
            if ((dirtyFlags & 0x204000004000L) != 0) {


                    if (autostartViewModel != null) {
                        // read autostartViewModel.alarm
                        autostartViewModelAlarm = autostartViewModel.getAlarm();
                    }
                    updateLiveDataRegistration(14, autostartViewModelAlarm);


                    java.lang.Boolean autostartViewModelAlarmValue = null;
                    // read autostartViewModel.alarm.getValue()
                    autostartViewModelAlarmValue = (autostartViewModelAlarm != null) ? autostartViewModelAlarm.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.alarm.getValue())
                    boolean autostartViewModelAlarmValue_ = androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModelAlarmValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.alarm.getValue()) ? View.VISIBLE : View.GONE
                    autostartViewModelAlarmValueViewVISIBLEViewGONE = autostartViewModelAlarmValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 23, 38 and 45 make up 0x204000800000 for the periodic flag, which drives
            // clockView.
            if ((dirtyFlags & 0x204000800000L) != 0) {


                    if (autostartViewModel != null) {
                        // read autostartViewModel.periodic
                        autostartViewModelPeriodic = autostartViewModel.getPeriodic();
                    }
                    updateLiveDataRegistration(23, autostartViewModelPeriodic);


                    java.lang.Boolean autostartViewModelPeriodicValue = null;
                    // read autostartViewModel.periodic.getValue()
                    autostartViewModelPeriodicValue = (autostartViewModelPeriodic != null) ? autostartViewModelPeriodic.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.periodic.getValue())
                    boolean autostartViewModelPeriodicValue_ = androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModelPeriodicValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.periodic.getValue()) ? View.VISIBLE : View.GONE
                    autostartViewModelPeriodicValueViewVISIBLEViewGONE = autostartViewModelPeriodicValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 30, 38 and 45 make up 0x204040000000 for the temperature flag, which drives
            // temperatureView.
            if ((dirtyFlags & 0x204040000000L) != 0) {


                    if (autostartViewModel != null) {
                        // read autostartViewModel.temperature
                        autostartViewModelTemperature = autostartViewModel.getTemperature();
                    }
                    updateLiveDataRegistration(30, autostartViewModelTemperature);


                    java.lang.Boolean autostartViewModelTemperatureValue = null;
                    // read autostartViewModel.temperature.getValue()
                    autostartViewModelTemperatureValue = (autostartViewModelTemperature != null) ? autostartViewModelTemperature.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.temperature.getValue())
                    boolean autostartViewModelTemperatureValue_ = androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModelTemperatureValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(autostartViewModel.temperature.getValue()) ? View.VISIBLE : View.GONE
                    autostartViewModelTemperatureValueViewVISIBLEViewGONE = autostartViewModelTemperatureValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // This outer test is the union of the seven sensor masks, bits 7, 10, 11, 18, 22, 27 and
        // 28, each with bit 39 and bit 45, which gives 0x208018440c80.
        if ((dirtyFlags & 0x208018440c80L) != 0) {


            // Bits 7, 39 and 45 make up 0x208000000080; the hood lock value is only read here and
            // passed unchanged, possibly null, to the image setter.
            if ((dirtyFlags & 0x208000000080L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.hoodLock
                        sensorViewModelHoodLock = sensorViewModel.getHoodLock();
                    }
                    // Registration id 7 pairs with case 7 in onFieldChange.
                    updateLiveDataRegistration(7, sensorViewModelHoodLock);


                    if (sensorViewModelHoodLock != null) {
                        // read sensorViewModel.hoodLock.getValue()
                        sensorViewModelHoodLockValue = sensorViewModelHoodLock.getValue();
                    }
            }
            // Bits 10, 39 and 45 make up 0x208000000400 for the high shock flag.
            if ((dirtyFlags & 0x208000000400L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.shockHigh
                        sensorViewModelShockHigh = sensorViewModel.getShockHigh();
                    }
                    // Registration id 10 pairs with case 10 in onFieldChange.
                    updateLiveDataRegistration(10, sensorViewModelShockHigh);


                    // A null Boolean unboxes to false, so shockHighView is GONE.
                    java.lang.Boolean sensorViewModelShockHighValue = null;
                    // read sensorViewModel.shockHigh.getValue()
                    sensorViewModelShockHighValue = (sensorViewModelShockHigh != null) ? sensorViewModelShockHigh.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.shockHigh.getValue())
                    boolean sensorViewModelShockHighValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelShockHighValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.shockHigh.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelShockHighValueViewVISIBLEViewGONE = sensorViewModelShockHighValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 11, 39 and 45 make up 0x208000000800 for the tilt flag; a null value leaves
            // tiltView GONE.
            if ((dirtyFlags & 0x208000000800L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.tilt
                        sensorViewModelTilt = sensorViewModel.getTilt();
                    }
                    updateLiveDataRegistration(11, sensorViewModelTilt);


                    java.lang.Boolean sensorViewModelTiltValue = null;
                    // read sensorViewModel.tilt.getValue()
                    sensorViewModelTiltValue = (sensorViewModelTilt != null) ? sensorViewModelTilt.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.tilt.getValue())
                    boolean sensorViewModelTiltValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelTiltValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.tilt.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelTiltValueViewVISIBLEViewGONE = sensorViewModelTiltValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 18, 39 and 45 make up 0x208000040000 for the right alarm flag; a null value
            // leaves rightAlarmSensorView GONE.
            if ((dirtyFlags & 0x208000040000L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.rightAlarm
                        sensorViewModelRightAlarm = sensorViewModel.getRightAlarm();
                    }
                    updateLiveDataRegistration(18, sensorViewModelRightAlarm);


                    java.lang.Boolean sensorViewModelRightAlarmValue = null;
                    // read sensorViewModel.rightAlarm.getValue()
                    sensorViewModelRightAlarmValue = (sensorViewModelRightAlarm != null) ? sensorViewModelRightAlarm.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.rightAlarm.getValue())
                    boolean sensorViewModelRightAlarmValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelRightAlarmValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.rightAlarm.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelRightAlarmValueViewVISIBLEViewGONE = sensorViewModelRightAlarmValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 22, 39 and 45 make up 0x208000400000 for the low shock flag; a null value
            // leaves shockLowView GONE.
            if ((dirtyFlags & 0x208000400000L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.shockLow
                        sensorViewModelShockLow = sensorViewModel.getShockLow();
                    }
                    updateLiveDataRegistration(22, sensorViewModelShockLow);


                    java.lang.Boolean sensorViewModelShockLowValue = null;
                    // read sensorViewModel.shockLow.getValue()
                    sensorViewModelShockLowValue = (sensorViewModelShockLow != null) ? sensorViewModelShockLow.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.shockLow.getValue())
                    boolean sensorViewModelShockLowValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelShockLowValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.shockLow.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelShockLowValueViewVISIBLEViewGONE = sensorViewModelShockLowValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 27, 39 and 45 make up 0x208008000000 for the left alarm flag; a null value
            // leaves leftAlarmSensorView GONE.
            if ((dirtyFlags & 0x208008000000L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.leftAlarm
                        sensorViewModelLeftAlarm = sensorViewModel.getLeftAlarm();
                    }
                    updateLiveDataRegistration(27, sensorViewModelLeftAlarm);


                    java.lang.Boolean sensorViewModelLeftAlarmValue = null;
                    // read sensorViewModel.leftAlarm.getValue()
                    sensorViewModelLeftAlarmValue = (sensorViewModelLeftAlarm != null) ? sensorViewModelLeftAlarm.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.leftAlarm.getValue())
                    boolean sensorViewModelLeftAlarmValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelLeftAlarmValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.leftAlarm.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelLeftAlarmValueViewVISIBLEViewGONE = sensorViewModelLeftAlarmValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 28, 39 and 45 make up 0x208010000000 for the alarm-move flag; a null value
            // leaves alarmMoveView GONE.
            if ((dirtyFlags & 0x208010000000L) != 0) {


                    if (sensorViewModel != null) {
                        // read sensorViewModel.alarmMove
                        sensorViewModelAlarmMove = sensorViewModel.getAlarmMove();
                    }
                    updateLiveDataRegistration(28, sensorViewModelAlarmMove);


                    java.lang.Boolean sensorViewModelAlarmMoveValue = null;
                    // read sensorViewModel.alarmMove.getValue()
                    sensorViewModelAlarmMoveValue = (sensorViewModelAlarmMove != null) ? sensorViewModelAlarmMove.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.alarmMove.getValue())
                    boolean sensorViewModelAlarmMoveValue_ = androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModelAlarmMoveValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(sensorViewModel.alarmMove.getValue()) ? View.VISIBLE : View.GONE
                    sensorViewModelAlarmMoveValueViewVISIBLEViewGONE = sensorViewModelAlarmMoveValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // This outer test is the union of the anti-hijack (9), valet (12) and stop mode (19)
        // masks, each with bit 40 and bit 45.
        if ((dirtyFlags & 0x210000081200L) != 0) {


            // Bits 9, 40 and 45 make up 0x210000000200; true shows antiHijackView, while false or
            // null hides it.
            if ((dirtyFlags & 0x210000000200L) != 0) {


                    if (modeViewModel != null) {
                        // read modeViewModel.antiHijackMode
                        modeViewModelAntiHijackMode = modeViewModel.getAntiHijackMode();
                    }
                    // Registration id 9 pairs with case 9 in onFieldChange.
                    updateLiveDataRegistration(9, modeViewModelAntiHijackMode);


                    java.lang.Boolean modeViewModelAntiHijackModeValue = null;
                    // read modeViewModel.antiHijackMode.getValue()
                    modeViewModelAntiHijackModeValue = (modeViewModelAntiHijackMode != null) ? modeViewModelAntiHijackMode.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.antiHijackMode.getValue())
                    boolean modeViewModelAntiHijackModeValue_ = androidx.databinding.ViewDataBinding.safeUnbox(modeViewModelAntiHijackModeValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.antiHijackMode.getValue()) ? View.VISIBLE : View.GONE
                    modeViewModelAntiHijackModeValueViewVISIBLEViewGONE = modeViewModelAntiHijackModeValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 12, 40 and 45 make up 0x210000001000; true shows valetView, while false or null
            // hides it.
            if ((dirtyFlags & 0x210000001000L) != 0) {


                    if (modeViewModel != null) {
                        // read modeViewModel.valetMode
                        modeViewModelValetMode = modeViewModel.getValetMode();
                    }
                    updateLiveDataRegistration(12, modeViewModelValetMode);


                    java.lang.Boolean modeViewModelValetModeValue = null;
                    // read modeViewModel.valetMode.getValue()
                    modeViewModelValetModeValue = (modeViewModelValetMode != null) ? modeViewModelValetMode.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.valetMode.getValue())
                    boolean modeViewModelValetModeValue_ = androidx.databinding.ViewDataBinding.safeUnbox(modeViewModelValetModeValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.valetMode.getValue()) ? View.VISIBLE : View.GONE
                    modeViewModelValetModeValueViewVISIBLEViewGONE = modeViewModelValetModeValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 19, 40 and 45 make up 0x210000080000; true shows stopSignView, while false or
            // null hides it.
            if ((dirtyFlags & 0x210000080000L) != 0) {


                    if (modeViewModel != null) {
                        // read modeViewModel.stopMode
                        modeViewModelStopMode = modeViewModel.getStopMode();
                    }
                    updateLiveDataRegistration(19, modeViewModelStopMode);


                    java.lang.Boolean modeViewModelStopModeValue = null;
                    // read modeViewModel.stopMode.getValue()
                    modeViewModelStopModeValue = (modeViewModelStopMode != null) ? modeViewModelStopMode.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.stopMode.getValue())
                    boolean modeViewModelStopModeValue_ = androidx.databinding.ViewDataBinding.safeUnbox(modeViewModelStopModeValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeViewModel.stopMode.getValue()) ? View.VISIBLE : View.GONE
                    modeViewModelStopModeValueViewVISIBLEViewGONE = modeViewModelStopModeValue_ ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Bits 25, 42 and 45 make up 0x240002000000; a null model or value leaves smartComfortView
        // GONE.
        if ((dirtyFlags & 0x240002000000L) != 0) {


                if (smartComfortViewModel != null) {
                    // read smartComfortViewModel.smartComfortIndicatorVisible
                    smartComfortViewModelSmartComfortIndicatorVisible = smartComfortViewModel.getSmartComfortIndicatorVisible();
                }
                // Registration id 25 pairs with case 25 in onFieldChange.
                updateLiveDataRegistration(25, smartComfortViewModelSmartComfortIndicatorVisible);


                java.lang.Boolean smartComfortViewModelSmartComfortIndicatorVisibleValue = null;
                // read smartComfortViewModel.smartComfortIndicatorVisible.getValue()
                smartComfortViewModelSmartComfortIndicatorVisibleValue = (smartComfortViewModelSmartComfortIndicatorVisible != null) ? smartComfortViewModelSmartComfortIndicatorVisible.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(smartComfortViewModel.smartComfortIndicatorVisible.getValue())
                boolean smartComfortViewModelSmartComfortIndicatorVisible_ = androidx.databinding.ViewDataBinding.safeUnbox(smartComfortViewModelSmartComfortIndicatorVisibleValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(smartComfortViewModel.smartComfortIndicatorVisible.getValue()) ? View.VISIBLE : View.GONE
                smartComfortViewModelSmartComfortIndicatorVisibleValueViewVISIBLEViewGONE = smartComfortViewModelSmartComfortIndicatorVisible_ ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This outer test is the union of the tag (0), key (1), parking (20), hands-free (21) and
        // neutral (31) masks, each with bit 43 and bit 45.
        if ((dirtyFlags & 0x280080300003L) != 0) {


            // Bits 0, 43 and 45 make up 0x280000000001; the same tag value later feeds visibility,
            // tint and image source.
            if ((dirtyFlags & 0x280000000001L) != 0) {


                    if (indicatorsViewModel != null) {
                        // read indicatorsViewModel.tag
                        indicatorsViewModelTag = indicatorsViewModel.getTag();
                    }
                    // Registration id 0 pairs with case 0 in onFieldChange.
                    updateLiveDataRegistration(0, indicatorsViewModelTag);


                    // A null tag value gives visibility false, so tagView is GONE, and the tint
                    // and image setters receive null.
                    if (indicatorsViewModelTag != null) {
                        // read indicatorsViewModel.tag.getValue()
                        indicatorsViewModelTagValue = indicatorsViewModelTag.getValue();
                    }


                    // read indicatorsViewModel.tag.getValue().getVisibility()
                    boolean indicatorsViewModelTagValue_Visibility = (indicatorsViewModelTagValue != null) ? indicatorsViewModelTagValue.getVisibility() : false;
                    // read indicatorsViewModel.tag.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    indicatorsViewModelTagValueVisibilityViewVISIBLEViewGONE = indicatorsViewModelTagValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Key visibility goes through a negation, !visible ? GONE : VISIBLE, which gives the
            // same result as visible ? VISIBLE : GONE: true yields VISIBLE, while false or a null
            // value yields GONE.
            if ((dirtyFlags & 0x280000000002L) != 0) {


                    if (indicatorsViewModel != null) {
                        // read indicatorsViewModel.key
                        indicatorsViewModelKey = indicatorsViewModel.getKey();
                    }
                    // Registration id 1 pairs with case 1 in onFieldChange.
                    updateLiveDataRegistration(1, indicatorsViewModelKey);


                    if (indicatorsViewModelKey != null) {
                        // read indicatorsViewModel.key.getValue()
                        indicatorsViewModelKeyValue = indicatorsViewModelKey.getValue();
                    }


                    // read !indicatorsViewModel.key.getValue().getVisibility()
                    boolean indicatorsViewModelKeyValueGetVisibility = false;
                    // read indicatorsViewModel.key.getValue().getVisibility()
                    indicatorsViewModelKeyValueGetVisibility = (indicatorsViewModelKeyValue != null) ? indicatorsViewModelKeyValue.getVisibility() : false;
                    // read !indicatorsViewModel.key.getValue().getVisibility()
                    boolean indicatorsViewModelKeyValueGetVisibility_ = !indicatorsViewModelKeyValueGetVisibility;
                    // read !indicatorsViewModel.key.getValue().getVisibility() ? View.GONE : View.VISIBLE
                    indicatorsViewModelKeyValueVisibilityViewGONEViewVISIBLE = indicatorsViewModelKeyValueGetVisibility_ ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 20, 43 and 45 make up 0x280000100000; a true visibility shows parkingView, and
            // a null value hides it.
            if ((dirtyFlags & 0x280000100000L) != 0) {


                    if (indicatorsViewModel != null) {
                        // read indicatorsViewModel.parking
                        indicatorsViewModelParking = indicatorsViewModel.getParking();
                    }
                    // Registration id 20 pairs with case 20 in onFieldChange, which is separate
                    // from the timer parking LiveData under id 16.
                    updateLiveDataRegistration(20, indicatorsViewModelParking);


                    if (indicatorsViewModelParking != null) {
                        // read indicatorsViewModel.parking.getValue()
                        indicatorsViewModelParkingValue = indicatorsViewModelParking.getValue();
                    }


                    // read indicatorsViewModel.parking.getValue().getVisibility()
                    boolean indicatorsViewModelParkingValue_Visibility = (indicatorsViewModelParkingValue != null) ? indicatorsViewModelParkingValue.getVisibility() : false;
                    // read indicatorsViewModel.parking.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    indicatorsViewModelParkingValueVisibilityViewVISIBLEViewGONE = indicatorsViewModelParkingValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Hands-free uses the same negated form as the key block, so true yields VISIBLE and
            // false or null yields GONE for handView.
            if ((dirtyFlags & 0x280000200000L) != 0) {


                    if (indicatorsViewModel != null) {
                        // read indicatorsViewModel.handsFree
                        indicatorsViewModelHandsFree = indicatorsViewModel.getHandsFree();
                    }
                    updateLiveDataRegistration(21, indicatorsViewModelHandsFree);


                    if (indicatorsViewModelHandsFree != null) {
                        // read indicatorsViewModel.handsFree.getValue()
                        indicatorsViewModelHandsFreeValue = indicatorsViewModelHandsFree.getValue();
                    }


                    // read !indicatorsViewModel.handsFree.getValue().getVisibility()
                    boolean indicatorsViewModelHandsFreeValueGetVisibility = false;
                    // read indicatorsViewModel.handsFree.getValue().getVisibility()
                    indicatorsViewModelHandsFreeValueGetVisibility = (indicatorsViewModelHandsFreeValue != null) ? indicatorsViewModelHandsFreeValue.getVisibility() : false;
                    // read !indicatorsViewModel.handsFree.getValue().getVisibility()
                    boolean indicatorsViewModelHandsFreeValueGetVisibility_ = !indicatorsViewModelHandsFreeValueGetVisibility;
                    // read !indicatorsViewModel.handsFree.getValue().getVisibility() ? View.GONE : View.VISIBLE
                    indicatorsViewModelHandsFreeValueVisibilityViewGONEViewVISIBLE = indicatorsViewModelHandsFreeValueGetVisibility_ ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bits 31, 43 and 45 make up 0x280080000000; a null neutral value hides neutralView.
            if ((dirtyFlags & 0x280080000000L) != 0) {


                    if (indicatorsViewModel != null) {
                        // read indicatorsViewModel.neutral
                        indicatorsViewModelNeutral = indicatorsViewModel.getNeutral();
                    }
                    // Registration id 31 is the highest local id and matches the last case in
                    // onFieldChange.
                    updateLiveDataRegistration(31, indicatorsViewModelNeutral);


                    if (indicatorsViewModelNeutral != null) {
                        // read indicatorsViewModel.neutral.getValue()
                        indicatorsViewModelNeutralValue = indicatorsViewModelNeutral.getValue();
                    }


                    // read indicatorsViewModel.neutral.getValue().getVisibility()
                    boolean indicatorsViewModelNeutralValue_Visibility = (indicatorsViewModelNeutralValue != null) ? indicatorsViewModelNeutralValue.getVisibility() : false;
                    // read indicatorsViewModel.neutral.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    indicatorsViewModelNeutralValueVisibilityViewVISIBLEViewGONE = indicatorsViewModelNeutralValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // This outer test is the union of the webasto (5), parking (16), engine (24) and DVR (26)
        // timer masks, each with bit 44 and bit 45.
        if ((dirtyFlags & 0x300005010020L) != 0) {


            // Bits 5, 44 and 45 make up 0x300000000020; one ItemTimer gives both the timer text
            // and one visibility shared by the two webasto views.
            if ((dirtyFlags & 0x300000000020L) != 0) {


                    if (timerViewModel != null) {
                        // read timerViewModel.webasto
                        timerViewModelWebasto = timerViewModel.getWebasto();
                    }
                    // Registration id 5 pairs with case 5 in onFieldChange.
                    updateLiveDataRegistration(5, timerViewModelWebasto);


                    if (timerViewModelWebasto != null) {
                        // read timerViewModel.webasto.getValue()
                        timerViewModelWebastoValue = timerViewModelWebasto.getValue();
                    }


                    // read timerViewModel.webasto.getValue().getTimer()
                    timerViewModelWebastoValueTimer = (timerViewModelWebastoValue != null) ? timerViewModelWebastoValue.getTimer() : null;
                    // read timerViewModel.webasto.getValue().getVisibility()
                    boolean timerViewModelWebastoValue_Visibility = (timerViewModelWebastoValue != null) ? timerViewModelWebastoValue.getVisibility() : false;
                    // read timerViewModel.webasto.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    timerViewModelWebastoValueVisibilityViewVISIBLEViewGONE = timerViewModelWebastoValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 16, 44 and 45 make up 0x300000010000; a null value gives null text and GONE for
            // both parking-pay views.
            if ((dirtyFlags & 0x300000010000L) != 0) {


                    if (timerViewModel != null) {
                        // read timerViewModel.parking
                        timerViewModelParking = timerViewModel.getParking();
                    }
                    updateLiveDataRegistration(16, timerViewModelParking);


                    if (timerViewModelParking != null) {
                        // read timerViewModel.parking.getValue()
                        timerViewModelParkingValue = timerViewModelParking.getValue();
                    }


                    // read timerViewModel.parking.getValue().getTimer()
                    timerViewModelParkingValueTimer = (timerViewModelParkingValue != null) ? timerViewModelParkingValue.getTimer() : null;
                    // read timerViewModel.parking.getValue().getVisibility()
                    boolean timerViewModelParkingValue_Visibility = (timerViewModelParkingValue != null) ? timerViewModelParkingValue.getVisibility() : false;
                    // read timerViewModel.parking.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    timerViewModelParkingValueVisibilityViewVISIBLEViewGONE = timerViewModelParkingValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Bits 24, 44 and 45 make up 0x300001000000; a null value gives null text and GONE for
            // both engine views.
            if ((dirtyFlags & 0x300001000000L) != 0) {


                    if (timerViewModel != null) {
                        // read timerViewModel.engine
                        timerViewModelEngine = timerViewModel.getEngine();
                    }
                    updateLiveDataRegistration(24, timerViewModelEngine);


                    if (timerViewModelEngine != null) {
                        // read timerViewModel.engine.getValue()
                        timerViewModelEngineValue = timerViewModelEngine.getValue();
                    }


                    // read timerViewModel.engine.getValue().getVisibility()
                    boolean timerViewModelEngineValue_Visibility = (timerViewModelEngineValue != null) ? timerViewModelEngineValue.getVisibility() : false;
                    // read timerViewModel.engine.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    timerViewModelEngineValueVisibilityViewVISIBLEViewGONE = timerViewModelEngineValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read timerViewModel.engine.getValue().getTimer()
                    timerViewModelEngineValueTimer = (timerViewModelEngineValue != null) ? timerViewModelEngineValue.getTimer() : null;
            }
            // Bits 26, 44 and 45 make up 0x300004000000; a null value gives null text and GONE for
            // both DVR views.
            if ((dirtyFlags & 0x300004000000L) != 0) {


                    if (timerViewModel != null) {
                        // read timerViewModel.dvr
                        timerViewModelDvr = timerViewModel.getDvr();
                    }
                    updateLiveDataRegistration(26, timerViewModelDvr);


                    if (timerViewModelDvr != null) {
                        // read timerViewModel.dvr.getValue()
                        timerViewModelDvrValue = timerViewModelDvr.getValue();
                    }


                    // read timerViewModel.dvr.getValue().getVisibility()
                    boolean timerViewModelDvrValue_Visibility = (timerViewModelDvrValue != null) ? timerViewModelDvrValue.getVisibility() : false;
                    // read timerViewModel.dvr.getValue().getVisibility() ? View.VISIBLE : View.GONE
                    timerViewModelDvrValueVisibilityViewVISIBLEViewGONE = timerViewModelDvrValue_Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read timerViewModel.dvr.getValue().getTimer()
                    timerViewModelDvrValueTimer = (timerViewModelDvrValue != null) ? timerViewModelDvrValue.getTimer() : null;
            }
        }

        // Each write below is guarded by exactly the inner mask that computed its value, so a view
        // is never written with a default local from a skipped block.
        if ((dirtyFlags & 0x204000004000L) != 0) {

            this.alarmView.setVisibility(autostartViewModelAlarmValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200200000008L) != 0) {

            // domeView's visibility and image come from the same guard LiveData and are always
            // written together.
            this.domeView.setVisibility(guardViewModelGuardVisibilityViewVISIBLEViewGONE);
            // The image setter receives the second read of the guard value, which is null when
            // there is no model or no value.
            ru.bravania.app.feature.device.control.binding.GuardBindingKt.setImage(this.domeView, guardViewModelGuardValue_);
        }
        // Written under the engine lock mask, which combines bits 17, 35 and 45.
        if ((dirtyFlags & 0x200800020000L) != 0) {

            this.engineLockView.setVisibility(engineViewModelEngineLockValueViewVISIBLEViewGONE);
        }
        // Listeners depend on no model, so they are attached only on passes with bit 45 set: the
        // first pass and each pass after invalidateAll. Setters and emissions never reattach them.
        if ((dirtyFlags & 0x200000000000L) != 0) {

            // Several views share a handler: dvrView (id 28) and dvrTimerView (29) both reach
            // onDvrClick, the engine pair (25, 26), the webasto pair (23, 24) and the parking-pay
            // pair (30, 31) do the same, and lastEventDescription (32) goes to the last-event
            // model.
            this.alarmMoveView.setOnClickListener(mCallback79);
            this.alarmView.setOnClickListener(mCallback62);
            this.antiHijackView.setOnClickListener(mCallback75);
            this.batteryView.setOnClickListener(mCallback64);
            this.clockView.setOnClickListener(mCallback65);
            this.domeView.setOnClickListener(mCallback71);
            this.dvrTimerView.setOnClickListener(mCallback90);
            this.dvrView.setOnClickListener(mCallback89);
            this.engineLockView.setOnClickListener(mCallback72);
            this.engineTimerView.setOnClickListener(mCallback87);
            this.engineView.setOnClickListener(mCallback86);
            this.handView.setOnClickListener(mCallback66);
            this.hoodLockView.setOnClickListener(mCallback74);
            this.keyView.setOnClickListener(mCallback68);
            this.lastEventDescription.setOnClickListener(mCallback93);
            this.leftAlarmSensorView.setOnClickListener(mCallback77);
            this.neutralView.setOnClickListener(mCallback69);
            this.parkingPayTimerView.setOnClickListener(mCallback92);
            this.parkingPayView.setOnClickListener(mCallback91);
            this.parkingView.setOnClickListener(mCallback67);
            this.rightAlarmSensorView.setOnClickListener(mCallback82);
            this.shockHighView.setOnClickListener(mCallback81);
            this.shockLowView.setOnClickListener(mCallback80);
            this.smartComfortView.setOnClickListener(mCallback88);
            this.stayHomeView.setOnClickListener(mCallback83);
            this.stopSignView.setOnClickListener(mCallback73);
            this.tagView.setOnClickListener(mCallback70);
            this.temperatureView.setOnClickListener(mCallback63);
            this.tiltView.setOnClickListener(mCallback78);
            this.valetView.setOnClickListener(mCallback76);
            this.webastoTimerView.setOnClickListener(mCallback85);
            this.webastoView.setOnClickListener(mCallback84);
        }
        // Written under the alarm-move mask, which combines bits 28, 39 and 45.
        if ((dirtyFlags & 0x208010000000L) != 0) {

            this.alarmMoveView.setVisibility(sensorViewModelAlarmMoveValueViewVISIBLEViewGONE);
        }
        // Written under the anti-hijack mask, which combines bits 9, 40 and 45.
        if ((dirtyFlags & 0x210000000200L) != 0) {

            this.antiHijackView.setVisibility(modeViewModelAntiHijackModeValueViewVISIBLEViewGONE);
        }
        // The vehicle image is the only write for the vehicle group; carView's visibility is not
        // set here.
        if ((dirtyFlags & 0x201000002000L) != 0) {

            ru.bravania.app.feature.device.control.binding.VehicleBindingKt.setImage(this.carView, vehicleViewModelVehicleValue);
        }
        // Written under the battery mask, which combines bits 6, 38 and 45.
        if ((dirtyFlags & 0x204000000040L) != 0) {

            this.batteryView.setVisibility(autostartViewModelBatteryValueViewVISIBLEViewGONE);
        }
        // clockView follows the periodic flag, bit 23, not a timer value.
        if ((dirtyFlags & 0x204000800000L) != 0) {

            this.clockView.setVisibility(autostartViewModelPeriodicValueViewVISIBLEViewGONE);
        }
        // One ItemTimer drives three writes: the timer text, the timer view's visibility and the
        // DVR icon's visibility, so the two views appear and hide together.
        if ((dirtyFlags & 0x300004000000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view as it is when the new text matches
            // what is shown, and null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dvrTimerView, timerViewModelDvrValueTimer);
            this.dvrTimerView.setVisibility(timerViewModelDvrValueVisibilityViewVISIBLEViewGONE);
            this.dvrView.setVisibility(timerViewModelDvrValueVisibilityViewVISIBLEViewGONE);
        }
        // Engine timer text and both engine views' visibility follow one ItemTimer, the same
        // pattern as the DVR pair.
        if ((dirtyFlags & 0x300001000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineTimerView, timerViewModelEngineValueTimer);
            this.engineTimerView.setVisibility(timerViewModelEngineValueVisibilityViewVISIBLEViewGONE);
            this.engineView.setVisibility(timerViewModelEngineValueVisibilityViewVISIBLEViewGONE);
        }
        // handView uses the negated visibility result, which still shows the view only when the
        // hands-free value reports true.
        if ((dirtyFlags & 0x280000200000L) != 0) {

            this.handView.setVisibility(indicatorsViewModelHandsFreeValueVisibilityViewGONEViewVISIBLE);
            // The tint setter gets the raw ItemIndicators value, which may be null.
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setTint(this.handView, indicatorsViewModelHandsFreeValue);
        }
        if ((dirtyFlags & 0x208000000080L) != 0) {

            // The hood lock image source is set from the value, null included; no visibility is
            // derived from it.
            ru.bravania.app.feature.device.control.binding.SensorsBindingKt.setHoodLocksSrc(this.hoodLockView, sensorViewModelHoodLockValue);
        }
        if ((dirtyFlags & 0x280000000002L) != 0) {

            // keyView uses the negated visibility result, which still shows the view only when the
            // key value reports true.
            this.keyView.setVisibility(indicatorsViewModelKeyValueVisibilityViewGONEViewVISIBLE);
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setTint(this.keyView, indicatorsViewModelKeyValue);
        }
        // The description text and lastEventLayout's visibility are written together, so an empty
        // or blank description hides the whole layout and keeps its space.
        if ((dirtyFlags & 0x202000000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEventDescription, lastEventViewModelEventDescriptionValue);
            this.lastEventLayout.setVisibility(lastEventViewModelEventDescriptionValueBlankViewINVISIBLEViewVISIBLE);
        }
        // Event time has its own mask, so it can update while the layout's visibility is left
        // untouched.
        if ((dirtyFlags & 0x202000000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEventTime, lastEventViewModelEventTimeValue);
        }
        // Written under the left alarm mask, which combines bits 27, 39 and 45.
        if ((dirtyFlags & 0x208008000000L) != 0) {

            this.leftAlarmSensorView.setVisibility(sensorViewModelLeftAlarmValueViewVISIBLEViewGONE);
        }
        // neutralView's visibility and tint both come from the neutral value read in this pass.
        if ((dirtyFlags & 0x280080000000L) != 0) {

            this.neutralView.setVisibility(indicatorsViewModelNeutralValueVisibilityViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setTint(this.neutralView, indicatorsViewModelNeutralValue);
        }
        // The parking-pay timer text and both parking-pay views' visibility come from the timer
        // model's parking LiveData, not the indicators' parking LiveData.
        if ((dirtyFlags & 0x300000010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingPayTimerView, timerViewModelParkingValueTimer);
            this.parkingPayTimerView.setVisibility(timerViewModelParkingValueVisibilityViewVISIBLEViewGONE);
            this.parkingPayView.setVisibility(timerViewModelParkingValueVisibilityViewVISIBLEViewGONE);
        }
        // parkingView follows the indicators' parking value, bit 20; the timer's parking value,
        // bit 16, drives the parking-pay views instead.
        if ((dirtyFlags & 0x280000100000L) != 0) {

            this.parkingView.setVisibility(indicatorsViewModelParkingValueVisibilityViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setTint(this.parkingView, indicatorsViewModelParkingValue);
        }
        if ((dirtyFlags & 0x200100000100L) != 0) {

            // The list, possibly null, goes to setRecyclerViewProperties for reedRecycler on every
            // pass whose snapshot meets the reed mask.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.reedRecycler, reedAlarmViewModelReedListAlarmIndicatorGetValue);
        }
        // Written under the right alarm mask, which combines bits 18, 39 and 45.
        if ((dirtyFlags & 0x208000040000L) != 0) {

            this.rightAlarmSensorView.setVisibility(sensorViewModelRightAlarmValueViewVISIBLEViewGONE);
        }
        // Written under the high shock mask, which combines bits 10, 39 and 45.
        if ((dirtyFlags & 0x208000000400L) != 0) {

            this.shockHighView.setVisibility(sensorViewModelShockHighValueViewVISIBLEViewGONE);
        }
        // Written under the low shock mask, which combines bits 22, 39 and 45.
        if ((dirtyFlags & 0x208000400000L) != 0) {

            this.shockLowView.setVisibility(sensorViewModelShockLowValueViewVISIBLEViewGONE);
        }
        // Written under the smart comfort mask, which combines bits 25, 42 and 45.
        if ((dirtyFlags & 0x240002000000L) != 0) {

            this.smartComfortView.setVisibility(smartComfortViewModelSmartComfortIndicatorVisibleValueViewVISIBLEViewGONE);
        }
        // speedIcon and speedText share one visibility value, and the text is set only when the
        // speed mask is hit.
        if ((dirtyFlags & 0x200400008000L) != 0) {

            this.speedIcon.setVisibility(rideViewModelSpeedIndicatorVisibilityViewVISIBLEViewGONE);
            this.speedText.setVisibility(rideViewModelSpeedIndicatorVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, rideViewModelSpeedIndicatorText);
        }
        // The stay-home mask, which combines bits 29, 33 and 45, is independent of the guard-value
        // mask that drives domeView.
        if ((dirtyFlags & 0x200220000000L) != 0) {

            this.stayHomeView.setVisibility(guardViewModelStayHomeValueViewVISIBLEViewGONE);
        }
        // Written under the stop mode mask, which combines bits 19, 40 and 45.
        if ((dirtyFlags & 0x210000080000L) != 0) {

            this.stopSignView.setVisibility(modeViewModelStopModeValueViewVISIBLEViewGONE);
        }
        // tagView gets its visibility, tint and image source from one tag value.
        if ((dirtyFlags & 0x280000000001L) != 0) {

            this.tagView.setVisibility(indicatorsViewModelTagValueVisibilityViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setTint(this.tagView, indicatorsViewModelTagValue);
            // The image source is set after the tint, using the same possibly null value.
            ru.bravania.app.feature.device.control.binding.IndicatorBindingKt.setSrcCompat(this.tagView, indicatorsViewModelTagValue);
        }
        // Written under the temperature mask, which combines bits 30, 38 and 45.
        if ((dirtyFlags & 0x204040000000L) != 0) {

            this.temperatureView.setVisibility(autostartViewModelTemperatureValueViewVISIBLEViewGONE);
        }
        // Written under the tilt mask, which combines bits 11, 39 and 45.
        if ((dirtyFlags & 0x208000000800L) != 0) {

            this.tiltView.setVisibility(sensorViewModelTiltValueViewVISIBLEViewGONE);
        }
        // Written under the valet mask, which combines bits 12, 40 and 45.
        if ((dirtyFlags & 0x210000001000L) != 0) {

            this.valetView.setVisibility(modeViewModelValetModeValueViewVISIBLEViewGONE);
        }
        // Webasto timer text and both webasto views' visibility follow one ItemTimer, and are
        // written last in the pass.
        if ((dirtyFlags & 0x300000000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webastoTimerView, timerViewModelWebastoValueTimer);
            this.webastoTimerView.setVisibility(timerViewModelWebastoValueVisibilityViewVISIBLEViewGONE);
            this.webastoView.setVisibility(timerViewModelWebastoValueVisibilityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 31 each call one TooltipsViewModel method, and id 32 calls
        // LastEventViewModel.navigateToHistory. The model field is read at click time, so a click
        // while that model is null does nothing, and an id outside 1 to 32 matches no case and is
        // ignored.
        switch(sourceId) {
            // Id 1 is carried by mCallback62, which is attached to alarmView.
            case 1: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onAlarmClick
                    tooltipsViewModel.onAlarmClick();
                }
                break;
            }
            // Id 2 is carried by mCallback63, which is attached to temperatureView.
            case 2: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onTemperatureClick
                    tooltipsViewModel.onTemperatureClick();
                }
                break;
            }
            // Id 3 is carried by mCallback64, which is attached to batteryView.
            case 3: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onBatteryClick
                    tooltipsViewModel.onBatteryClick();
                }
                break;
            }
            // Id 4 is carried by mCallback65, which is attached to clockView.
            case 4: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onClockClick
                    tooltipsViewModel.onClockClick();
                }
                break;
            }
            // Id 5 is carried by mCallback66, which is attached to handView.
            case 5: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onHandClick
                    tooltipsViewModel.onHandClick();
                }
                break;
            }
            // Id 6 is carried by mCallback67, which is attached to parkingView, the indicator
            // rather than the parking-pay timer.
            case 6: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onParkingClick
                    tooltipsViewModel.onParkingClick();
                }
                break;
            }
            // Id 7 is carried by mCallback68, which is attached to keyView.
            case 7: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onKeyClick
                    tooltipsViewModel.onKeyClick();
                }
                break;
            }
            // Id 8 is carried by mCallback69, which is attached to neutralView.
            case 8: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onNeutralClick
                    tooltipsViewModel.onNeutralClick();
                }
                break;
            }
            // Id 9 is carried by mCallback70, which is attached to tagView.
            case 9: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onTagClick
                    tooltipsViewModel.onTagClick();
                }
                break;
            }
            // Id 10 is carried by mCallback71, which is attached to domeView.
            case 10: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onDomeClick
                    tooltipsViewModel.onDomeClick();
                }
                break;
            }
            // Id 11 is carried by mCallback72, which is attached to engineLockView.
            case 11: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onEngineLockClick
                    tooltipsViewModel.onEngineLockClick();
                }
                break;
            }
            // Id 12 is carried by mCallback73, which is attached to stopSignView.
            case 12: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onStopSignClick
                    tooltipsViewModel.onStopSignClick();
                }
                break;
            }
            // Id 13 is carried by mCallback74, which is attached to hoodLockView.
            case 13: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onHoodLockClick
                    tooltipsViewModel.onHoodLockClick();
                }
                break;
            }
            // Id 14 is carried by mCallback75, which is attached to antiHijackView.
            case 14: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onAntiHijackClick
                    tooltipsViewModel.onAntiHijackClick();
                }
                break;
            }
            // Id 15 is carried by mCallback76, which is attached to valetView.
            case 15: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onValetClick
                    tooltipsViewModel.onValetClick();
                }
                break;
            }
            // Id 16 is carried by mCallback77, which is attached to leftAlarmSensorView.
            case 16: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onLeftAlarmSensorClick
                    tooltipsViewModel.onLeftAlarmSensorClick();
                }
                break;
            }
            // Id 17 is carried by mCallback78, which is attached to tiltView.
            case 17: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onTiltClick
                    tooltipsViewModel.onTiltClick();
                }
                break;
            }
            // Id 18 is carried by mCallback79, which is attached to alarmMoveView.
            case 18: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onAlarmMoveClick
                    tooltipsViewModel.onAlarmMoveClick();
                }
                break;
            }
            // Id 19 is carried by mCallback80, which is attached to shockLowView.
            case 19: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onShockLowClick
                    tooltipsViewModel.onShockLowClick();
                }
                break;
            }
            // Id 20 is carried by mCallback81, which is attached to shockHighView.
            case 20: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onShockHighClick
                    tooltipsViewModel.onShockHighClick();
                }
                break;
            }
            // Id 21 is carried by mCallback82, which is attached to rightAlarmSensorView.
            case 21: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onRightAlarmSensorClick
                    tooltipsViewModel.onRightAlarmSensorClick();
                }
                break;
            }
            // Id 22 is carried by mCallback83, which is attached to stayHomeView.
            case 22: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onStayHomeClick
                    tooltipsViewModel.onStayHomeClick();
                }
                break;
            }
            // Id 23 is carried by mCallback84, which is attached to webastoView; it calls the same
            // method as id 24.
            case 23: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onWebastoClick
                    tooltipsViewModel.onWebastoClick();
                }
                break;
            }
            // Id 24 is carried by mCallback85, which is attached to webastoTimerView, so a tap on
            // the timer text acts like a tap on its icon.
            case 24: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onWebastoClick
                    tooltipsViewModel.onWebastoClick();
                }
                break;
            }
            // Id 25 is carried by mCallback86, which is attached to engineView; it calls the same
            // method as id 26.
            case 25: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onEngineClick
                    tooltipsViewModel.onEngineClick();
                }
                break;
            }
            // Id 26 is carried by mCallback87, which is attached to engineTimerView.
            case 26: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onEngineClick
                    tooltipsViewModel.onEngineClick();
                }
                break;
            }
            // Id 27 is carried by mCallback88, which is attached to smartComfortView.
            case 27: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onSmartComfortClick
                    tooltipsViewModel.onSmartComfortClick();
                }
                break;
            }
            // Id 28 is carried by mCallback89, which is attached to dvrView; it calls the same
            // method as id 29.
            case 28: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onDvrClick
                    tooltipsViewModel.onDvrClick();
                }
                break;
            }
            // Id 29 is carried by mCallback90, which is attached to dvrTimerView.
            case 29: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onDvrClick
                    tooltipsViewModel.onDvrClick();
                }
                break;
            }
            // Id 30 is carried by mCallback91, which is attached to parkingPayView; it calls the
            // same method as id 31.
            case 30: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onParkingPayClick
                    tooltipsViewModel.onParkingPayClick();
                }
                break;
            }
            // Id 31 is carried by mCallback92, which is attached to parkingPayTimerView.
            case 31: {
                // ViewModel tooltipsViewModel
                ru.bravania.app.feature.device.control.model.TooltipsViewModel tooltipsViewModel = mTooltipsViewModel;
                // null checks
                if (tooltipsViewModel != null) {
                    // ViewModel.onParkingPayClick
                    tooltipsViewModel.onParkingPayClick();
                }
                break;
            }
            // Id 32 is carried by mCallback93, which is attached to lastEventDescription; it is
            // the only id that uses a model other than the tooltips model.
            case 32: {
                // ViewModel lastEventViewModel
                ru.bravania.app.feature.device.control.model.LastEventViewModel lastEventViewModel = mLastEventViewModel;
                // null checks
                if (lastEventViewModel != null) {
                    // ViewModel.navigateToHistory
                    lastEventViewModel.navigateToHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows mDirtyFlags to bit 45 and zeroes this second word.
     * Every read and write of either word happens inside synchronized(this).
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorsViewModel.tag
        flag 1 (0x2L): indicatorsViewModel.key
        flag 2 (0x4L): lastEventViewModel.eventTime
        flag 3 (0x8L): guardViewModel.guard
        flag 4 (0x10L): lastEventViewModel.eventDescription
        flag 5 (0x20L): timerViewModel.webasto
        flag 6 (0x40L): autostartViewModel.battery
        flag 7 (0x80L): sensorViewModel.hoodLock
        flag 8 (0x100L): reedAlarmViewModel.reedListAlarmIndicator
        flag 9 (0x200L): modeViewModel.antiHijackMode
        flag 10 (0x400L): sensorViewModel.shockHigh
        flag 11 (0x800L): sensorViewModel.tilt
        flag 12 (0x1000L): modeViewModel.valetMode
        flag 13 (0x2000L): vehicleViewModel.vehicle
        flag 14 (0x4000L): autostartViewModel.alarm
        flag 15 (0x8000L): rideViewModel.speedIndicator
        flag 16 (0x10000L): timerViewModel.parking
        flag 17 (0x20000L): engineViewModel.engineLock
        flag 18 (0x40000L): sensorViewModel.rightAlarm
        flag 19 (0x80000L): modeViewModel.stopMode
        flag 20 (0x100000L): indicatorsViewModel.parking
        flag 21 (0x200000L): indicatorsViewModel.handsFree
        flag 22 (0x400000L): sensorViewModel.shockLow
        flag 23 (0x800000L): autostartViewModel.periodic
        flag 24 (0x1000000L): timerViewModel.engine
        flag 25 (0x2000000L): smartComfortViewModel.smartComfortIndicatorVisible
        flag 26 (0x4000000L): timerViewModel.dvr
        flag 27 (0x8000000L): sensorViewModel.leftAlarm
        flag 28 (0x10000000L): sensorViewModel.alarmMove
        flag 29 (0x20000000L): guardViewModel.stayHome
        flag 30 (0x40000000L): autostartViewModel.temperature
        flag 31 (0x80000000L): indicatorsViewModel.neutral
        flag 32 (0x100000000L): reedAlarmViewModel
        flag 33 (0x200000000L): guardViewModel
        flag 34 (0x400000000L): rideViewModel
        flag 35 (0x800000000L): engineViewModel
        flag 36 (0x1000000000L): vehicleViewModel
        flag 37 (0x2000000000L): lastEventViewModel
        flag 38 (0x4000000000L): autostartViewModel
        flag 39 (0x8000000000L): sensorViewModel
        flag 40 (0x10000000000L): modeViewModel
        flag 41 (0x20000000000L): tooltipsViewModel
        flag 42 (0x40000000000L): smartComfortViewModel
        flag 43 (0x80000000000L): indicatorsViewModel
        flag 44 (0x100000000000L): timerViewModel
        flag 45 (null)
    flag mapping end*/
}
