/*
 * Gives typed access to the views of the include_car_indication layout and declares the twelve
 * view-model variables its binding expressions can read. Callers get an instance from a static
 * inflate method, or from bind for a view that already exists, and each of these reaches the base
 * ViewDataBinding factory with this layout's resource id. The constructor receives every view
 * already looked up and keeps it in a public final field. View models go in through the abstract
 * setters, whose bodies live in a concrete subclass, and come back out through getters that return
 * the protected fields as they stand.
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
import ru.bravania.app.feature.device.control.model.SensorsViewModel;
import ru.bravania.app.feature.device.control.model.TelemetryViewModel;
import ru.bravania.app.feature.device.control.model.TimerViewModel;
import ru.bravania.app.feature.device.control.model.TooltipsViewModel;
import ru.bravania.app.feature.device.control.model.VehicleViewModel;

/**
 * The class is abstract because the variable setters and the binding pass come from a subclass;
 * the constructor is protected, so outside code obtains instances through the static factories
 * below.
 */
public abstract class IncludeCarIndicationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and points at a view inside the inflated
   * layout, so holders can reach it without calling findViewById.
   */
  @NonNull
  public final ImageView alarmMoveView;

  @NonNull
  public final ImageView alarmView;

  @NonNull
  public final ImageView antiHijackView;

  @NonNull
  public final ImageView batteryView;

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
   * The Guideline fields are ConstraintLayout anchors: they fix positions for other views and draw
   * nothing themselves.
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
  public final ImageView hitAlarmView;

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
  public final ImageView parkingView;

  /**
   * Both RecyclerViews are exposed like the other views; nothing in this class attaches an adapter
   * or a layout manager to them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView reedRecycler;

  @NonNull
  public final ImageView rightAlarmSensorView;

  @NonNull
  public final ImageView stayHomeView;

  @NonNull
  public final ImageView stopSignView;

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

  /**
   * The field and its accessors use the singular SensorViewModel, while the type is
   * SensorsViewModel.
   */
  @Bindable
  protected SensorsViewModel mSensorViewModel;

  @Bindable
  protected TelemetryViewModel mTelemetryViewModel;

  @Bindable
  protected TimerViewModel mTimerViewModel;

  @Bindable
  protected TooltipsViewModel mTooltipsViewModel;

  @Bindable
  protected VehicleViewModel mVehicleViewModel;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The count sizes the
   * base class's table of observed local fields, so it must cover every observable id the subclass
   * registers; LayersPickerBindingImpl, for example, passes 2 and registers ids 0 and 1. The views
   * arrive in alphabetical field order and are stored without null checks.
   */
  protected IncludeCarIndicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmMoveView, ImageView alarmView, ImageView antiHijackView, ImageView batteryView,
      SimpleDraweeView carView, ConstraintLayout carViewLayout, ImageView clockView,
      ImageView domeView, AppCompatTextView dvrTimerView, ImageView dvrView,
      ImageView engineLockView, AppCompatTextView engineTimerView, ImageView engineView,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatImageView handView, ImageView hitAlarmView, ImageView hoodLockView,
      ImageView keyView, AppCompatTextView lastEventDescription, LinearLayout lastEventLayout,
      AppCompatTextView lastEventTime, ImageView leftAlarmSensorView,
      ConstraintLayout mainCarIndicationLayout, ImageView neutralView, ImageView parkingView,
      RecyclerView recyclerView, RecyclerView reedRecycler, ImageView rightAlarmSensorView,
      ImageView stayHomeView, ImageView stopSignView, ImageView temperatureView,
      ImageView tiltView, LinearLayout timerLayout, ImageView valetView,
      AppCompatTextView webastoTimerView, ImageView webastoView) {
    super(_bindingComponent, _root, _localFieldCount);
    // From here on, each parameter is copied into the field of the same name, so a subclass
    // passing arguments in the wrong order would silently swap views of the same type.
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
    this.hitAlarmView = hitAlarmView;
    this.hoodLockView = hoodLockView;
    this.keyView = keyView;
    this.lastEventDescription = lastEventDescription;
    this.lastEventLayout = lastEventLayout;
    this.lastEventTime = lastEventTime;
    this.leftAlarmSensorView = leftAlarmSensorView;
    this.mainCarIndicationLayout = mainCarIndicationLayout;
    this.neutralView = neutralView;
    this.parkingView = parkingView;
    this.recyclerView = recyclerView;
    this.reedRecycler = reedRecycler;
    this.rightAlarmSensorView = rightAlarmSensorView;
    this.stayHomeView = stayHomeView;
    this.stopSignView = stopSignView;
    this.temperatureView = temperatureView;
    this.tiltView = tiltView;
    this.timerLayout = timerLayout;
    this.valetView = valetView;
    this.webastoTimerView = webastoTimerView;
    this.webastoView = webastoView;
  }

  /**
   * Each getter returns its field as it stands, which is null until a setter has stored a view
   * model, so callers must handle null.
   */
  @Nullable
  public AutostartViewModel getAutostartViewModel() {
    return mAutostartViewModel;
  }

  @Nullable
  public SensorsViewModel getSensorViewModel() {
    return mSensorViewModel;
  }

  @Nullable
  public ModeViewModel getModeViewModel() {
    return mModeViewModel;
  }

  @Nullable
  public TelemetryViewModel getTelemetryViewModel() {
    return mTelemetryViewModel;
  }

  @Nullable
  public TimerViewModel getTimerViewModel() {
    return mTimerViewModel;
  }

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

  @Nullable
  public VehicleViewModel getVehicleViewModel() {
    return mVehicleViewModel;
  }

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

  /**
   * The setters are abstract, so the concrete binding decides what a new value triggers. In
   * LayersPickerBindingImpl the equivalent setter stores the field, sets a dirty bit, notifies the
   * property and requests a rebind.
   */
  public abstract void setAutostartViewModel(@Nullable AutostartViewModel autostartViewModel);

  public abstract void setEngineViewModel(@Nullable EngineViewModel engineViewModel);

  public abstract void setGuardViewModel(@Nullable GuardViewModel guardViewModel);

  public abstract void setIndicatorsViewModel(@Nullable IndicatorsViewModel indicatorsViewModel);

  public abstract void setLastEventViewModel(@Nullable LastEventViewModel lastEventViewModel);

  public abstract void setModeViewModel(@Nullable ModeViewModel modeViewModel);

  public abstract void setReedAlarmViewModel(@Nullable ReedAlarmViewModel reedAlarmViewModel);

  public abstract void setSensorViewModel(@Nullable SensorsViewModel sensorViewModel);

  public abstract void setTelemetryViewModel(@Nullable TelemetryViewModel telemetryViewModel);

  public abstract void setTimerViewModel(@Nullable TimerViewModel timerViewModel);

  public abstract void setTooltipsViewModel(@Nullable TooltipsViewModel tooltipsViewModel);

  public abstract void setVehicleViewModel(@Nullable VehicleViewModel vehicleViewModel);

  /**
   * Delegates with DataBindingUtil's default component. As with LayoutInflater, a non-null root
   * with attachToRoot false only supplies layout parameters.
   */
  @NonNull
  public static IncludeCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation through inflateInternal with R.layout.include_car_indication; the
   * non-deprecated overloads reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static IncludeCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCarIndicationBinding>inflateInternal(inflater, R.layout.include_car_indication, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is not inside any container
   * until the caller adds it.
   */
  @NonNull
  public static IncludeCarIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCarIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCarIndicationBinding>inflateInternal(inflater, R.layout.include_car_indication, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_car_indication instead of inflating a new one,
   * using the default component.
   */
  public static IncludeCarIndicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarIndicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class for include_car_indication.
    return (IncludeCarIndicationBinding)bind(component, view, R.layout.include_car_indication);
  }
}
