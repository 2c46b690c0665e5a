/*
 * Declares the binding for the fragment_car_indication layout. It holds one final field per
 * identified view, each assigned once by the constructor, and thirteen bindable view model slots
 * that a concrete subclass fills through the abstract setters. The getters only return the stored
 * field, so each reads null until a value has been stored. The static inflate and bind methods
 * create or attach a binding for that layout. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.AutostartViewModel;
import ru.bravania.app.feature.device.control.model.EngineViewModel;
import ru.bravania.app.feature.device.control.model.GuardViewModel;
import ru.bravania.app.feature.device.control.model.IndicatorsViewModel;
import ru.bravania.app.feature.device.control.model.LastEventViewModel;
import ru.bravania.app.feature.device.control.model.ModeViewModel;
import ru.bravania.app.feature.device.control.model.ReedAlarmViewModel;
import ru.bravania.app.feature.device.control.model.RideViewModel;
import ru.bravania.app.feature.device.control.model.SensorsViewModel;
import ru.bravania.app.feature.device.control.model.TimerViewModel;
import ru.bravania.app.feature.device.control.model.TooltipsViewModel;
import ru.bravania.app.feature.device.control.model.VehicleViewModel;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel;

/**
 * Abstract: all thirteen setters are left to a subclass. This class keeps the view references and
 * the models the setters store.
 */
public abstract class FragmentCarIndicationBinding extends ViewDataBinding {
  
    @NonNull
    public final ImageView alarmMoveView;
    @NonNull
    public final ImageView alarmView;
    @NonNull
    public final ImageView antiHijackView;
    @NonNull
    public final ImageView batteryView;
    /**
     * Typed as SimpleDraweeView, so its image is loaded through Fresco, for example with
     * setImageURI, rather than only through plain ImageView setters.
     */
    @NonNull
    public final SimpleDraweeView carView;
    @NonNull
    public final ConstraintLayout carViewLayout;
    @NonNull
    public final ImageView clockView;
    @NonNull
    public final ImageView domeView;
    @NonNull
    public final AppCompatTextView dvrTimerView;
    @NonNull
    public final ImageView dvrView;
    @NonNull
    public final ImageView engineLockView;
    @NonNull
    public final AppCompatTextView engineTimerView;
    @NonNull
    public final ImageView engineView;
    /**
     * Guidelines draw nothing. Holding them lets code move a position line, for example by
     * changing its percent or offset, and every view constrained to it follows.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final AppCompatImageView handView;
    @NonNull
    public final ImageView hoodLockView;
    @NonNull
    public final ImageView keyView;
    @NonNull
    public final AppCompatTextView lastEventDescription;
    @NonNull
    public final LinearLayout lastEventLayout;
    @NonNull
    public final AppCompatTextView lastEventTime;
    @NonNull
    public final ImageView leftAlarmSensorView;
    @NonNull
    public final ConstraintLayout mainCarIndicationLayout;
    @NonNull
    public final ImageView neutralView;
    @NonNull
    public final AppCompatTextView parkingPayTimerView;
    @NonNull
    public final ImageView parkingPayView;
    @NonNull
    public final ImageView parkingView;
    @NonNull
    public final RecyclerView reedRecycler;
    @NonNull
    public final ImageView rightAlarmSensorView;
    @NonNull
    public final ImageView shockHighView;
    @NonNull
    public final ImageView shockLowView;
    @NonNull
    public final ImageView smartComfortView;
    @NonNull
    public final ImageView speedIcon;
    @NonNull
    public final AppCompatTextView speedText;
    @NonNull
    public final ImageView stayHomeView;
    @NonNull
    public final ImageView stopSignView;
    @NonNull
    public final ImageView tagView;
    /**
     * A container that hosts a child fragment. This binding references only the container, and the
     * fragment inside it is managed by a FragmentManager.
     */
    @NonNull
    public final FragmentContainerView telemetry;
    @NonNull
    public final ImageView temperatureView;
    @NonNull
    public final ImageView tiltView;
    @NonNull
    public final LinearLayout timerLayout;
    @NonNull
    public final ImageView valetView;
    @NonNull
    public final AppCompatTextView webastoTimerView;
    @NonNull
    public final ImageView webastoView;
  
    @Bindable
    protected AutostartViewModel mAutostartViewModel;
  
    @Bindable
    protected EngineViewModel mEngineViewModel;
  
    @Bindable
    protected GuardViewModel mGuardViewModel;
  
    @Bindable
    protected IndicatorsViewModel mIndicatorsViewModel;
  
    @Bindable
    protected LastEventViewModel mLastEventViewModel;
  
    @Bindable
    protected ModeViewModel mModeViewModel;
  
    @Bindable
    protected ReedAlarmViewModel mReedAlarmViewModel;
  
    @Bindable
    protected RideViewModel mRideViewModel;
  
    /**
     * The property is named sensorViewModel, singular, while its type is SensorsViewModel, so
     * callers must use setSensorViewModel and getSensorViewModel.
     */
    @Bindable
    protected SensorsViewModel mSensorViewModel;
  
    /**
     * Holds a SmartComfortEnabledOptionsViewModel under the shorter property name
     * smartComfortViewModel.
     */
    @Bindable
    protected SmartComfortEnabledOptionsViewModel mSmartComfortViewModel;
  
    @Bindable
    protected TimerViewModel mTimerViewModel;
  
    @Bindable
    protected TooltipsViewModel mTooltipsViewModel;
  
    @Bindable
    protected VehicleViewModel mVehicleViewModel;

    /**
     * The view parameters come in alphabetical order of field name, not layout order. Most of them
     * share the type ImageView, so passing two of them in swapped positions still compiles and
     * silently binds the wrong views. _localFieldCount is handed to ViewDataBinding for the fields
     * the subclass observes.
     */
    protected FragmentCarIndicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView alarmMoveView, ImageView alarmView, ImageView antiHijackView, ImageView batteryView,
        SimpleDraweeView carView, ConstraintLayout carViewLayout, ImageView clockView, ImageView domeView,
        AppCompatTextView dvrTimerView, ImageView dvrView, ImageView engineLockView,
        AppCompatTextView engineTimerView, ImageView engineView, Guideline guideline, Guideline guideline2,
        Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guidelineLeft,
        Guideline guidelineRight, AppCompatImageView handView, ImageView hoodLockView, ImageView keyView,
        AppCompatTextView lastEventDescription, LinearLayout lastEventLayout, AppCompatTextView lastEventTime,
        ImageView leftAlarmSensorView, ConstraintLayout mainCarIndicationLayout, ImageView neutralView,
        AppCompatTextView parkingPayTimerView, ImageView parkingPayView, ImageView parkingView,
        RecyclerView reedRecycler, ImageView rightAlarmSensorView, ImageView shockHighView,
        ImageView shockLowView, ImageView smartComfortView, ImageView speedIcon, AppCompatTextView speedText,
        ImageView stayHomeView, ImageView stopSignView, ImageView tagView, FragmentContainerView telemetry,
        ImageView temperatureView, ImageView tiltView, LinearLayout timerLayout, ImageView valetView,
        AppCompatTextView webastoTimerView, ImageView webastoView) {
        // Java requires the super call first. The fields below are final, so these assignments are
        // the only place they can be set.
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmMoveView = alarmMoveView;
        this.alarmView = alarmView;
        this.antiHijackView = antiHijackView;
        this.batteryView = batteryView;
        this.carView = carView;
        this.carViewLayout = carViewLayout;
        this.clockView = clockView;
        this.domeView = domeView;
        this.dvrTimerView = dvrTimerView;
        this.dvrView = dvrView;
        this.engineLockView = engineLockView;
        this.engineTimerView = engineTimerView;
        this.engineView = engineView;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.handView = handView;
        this.hoodLockView = hoodLockView;
        this.keyView = keyView;
        this.lastEventDescription = lastEventDescription;
        this.lastEventLayout = lastEventLayout;
        this.lastEventTime = lastEventTime;
        this.leftAlarmSensorView = leftAlarmSensorView;
        this.mainCarIndicationLayout = mainCarIndicationLayout;
        this.neutralView = neutralView;
        this.parkingPayTimerView = parkingPayTimerView;
        this.parkingPayView = parkingPayView;
        this.parkingView = parkingView;
        this.reedRecycler = reedRecycler;
        this.rightAlarmSensorView = rightAlarmSensorView;
        this.shockHighView = shockHighView;
        this.shockLowView = shockLowView;
        this.smartComfortView = smartComfortView;
        this.speedIcon = speedIcon;
        this.speedText = speedText;
        this.stayHomeView = stayHomeView;
        this.stopSignView = stopSignView;
        this.tagView = tagView;
        this.telemetry = telemetry;
        this.temperatureView = temperatureView;
        this.tiltView = tiltView;
        this.timerLayout = timerLayout;
        this.valetView = valetView;
        this.webastoTimerView = webastoTimerView;
        this.webastoView = webastoView;
    }

  /**
   * Each abstract setter takes a nullable model. The getter for the same property returns whatever
   * the subclass stored in the protected field.
   */
  public abstract void setEngineViewModel(@Nullable EngineViewModel engineViewModel);

  public abstract void setSmartComfortViewModel(@Nullable SmartComfortEnabledOptionsViewModel smartComfortViewModel);

  public abstract void setSensorViewModel(@Nullable SensorsViewModel sensorViewModel);

  public abstract void setTimerViewModel(@Nullable TimerViewModel timerViewModel);

  /**
   * Returns the field as it is, with no rebind or side effect, and null until a model is stored.
   */
  @Nullable
  public AutostartViewModel getAutostartViewModel() {
    return mAutostartViewModel;
  }

  public abstract void setRideViewModel(@Nullable RideViewModel rideViewModel);

  public abstract void setTooltipsViewModel(@Nullable TooltipsViewModel tooltipsViewModel);

  @Nullable
  public SensorsViewModel getSensorViewModel() {
    return mSensorViewModel;
  }

  public abstract void setLastEventViewModel(@Nullable LastEventViewModel lastEventViewModel);

  public abstract void setModeViewModel(@Nullable ModeViewModel modeViewModel);

  @Nullable
  public ModeViewModel getModeViewModel() {
    return mModeViewModel;
  }

  @Nullable
  public TimerViewModel getTimerViewModel() {
    return mTimerViewModel;
  }

  public abstract void setIndicatorsViewModel(@Nullable IndicatorsViewModel indicatorsViewModel);

  public abstract void setGuardViewModel(@Nullable GuardViewModel guardViewModel);

  @Nullable
  public IndicatorsViewModel getIndicatorsViewModel() {
    return mIndicatorsViewModel;
  }

  @Nullable
  public GuardViewModel getGuardViewModel() {
    return mGuardViewModel;
  }

  @Nullable
  public EngineViewModel getEngineViewModel() {
    return mEngineViewModel;
  }

  public abstract void setAutostartViewModel(@Nullable AutostartViewModel autostartViewModel);

  @Nullable
  public VehicleViewModel getVehicleViewModel() {
    return mVehicleViewModel;
  }

  public abstract void setReedAlarmViewModel(@Nullable ReedAlarmViewModel reedAlarmViewModel);

  @Nullable
  public LastEventViewModel getLastEventViewModel() {
    return mLastEventViewModel;
  }

  @Nullable
  public ReedAlarmViewModel getReedAlarmViewModel() {
    return mReedAlarmViewModel;
  }

  @Nullable
  public TooltipsViewModel getTooltipsViewModel() {
    return mTooltipsViewModel;
  }

  @Nullable
  public RideViewModel getRideViewModel() {
    return mRideViewModel;
  }

  @Nullable
  public SmartComfortEnabledOptionsViewModel getSmartComfortViewModel() {
    return mSmartComfortViewModel;
  }

  public abstract void setVehicleViewModel(@Nullable VehicleViewModel vehicleViewModel);

  /**
   * Uses DataBindingUtil's default component. The inflated view is added to root only when
   * attachToRoot is true. Root may be null only with attachToRoot false.
   */
  @NonNull
  public static FragmentCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to fragment_car_indication, and the result of inflateInternal is typed
   * as this class. The component is passed untyped.
   */
  @NonNull
  @Deprecated
  public static FragmentCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarIndicationBinding>inflateInternal(inflater, R.layout.fragment_car_indication, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a parent.
   */
  @NonNull
  public static FragmentCarIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarIndicationBinding>inflateInternal(inflater, R.layout.fragment_car_indication, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_car_indication layout. If a binding is
   * already stored on that view, that binding is returned instead of a new one.
   */
  public static FragmentCarIndicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIndicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found or created for fragment_car_indication being an
    // instance of this class.
    return (FragmentCarIndicationBinding)bind(component, view, R.layout.fragment_car_indication);
  }
}
