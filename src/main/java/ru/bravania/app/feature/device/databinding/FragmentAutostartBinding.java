/*
 * Declares the typed data-binding surface of the fragment_autostart layout: a final field per view
 * and two bindable variables, an ItemEngineRunDuration and a SettingsAutostartViewModel. The
 * library builds a concrete subclass through the inflate and bind overloads. That subclass passes
 * the view references to the protected constructor and implements the abstract setters. The
 * getters read the protected fields directly, so they return whatever the subclass last stored
 * there, or null before any set.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel;
import ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration;

public abstract class FragmentAutostartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final AppCompatTextView autostartByAlarm;

  @NonNull
  public final AppCompatTextView autostartTypeTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView currentPeriodic;

  @NonNull
  public final AppCompatTextView currentTemperature;

  @NonNull
  public final AppCompatTextView currentVoltage;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final AppCompatTextView durationValue;

  @NonNull
  public final AppCompatTextView engineTitle;

  /**
   * The periodic, temperature and voltage rows share one shape: an icon, a layout, a seek bar, a
   * switch and from/to labels, plus a current-value text view declared earlier.
   */
  @NonNull
  public final ImageView periodicAutostartIcon;

  @NonNull
  public final AppCompatTextView periodicFrom;

  @NonNull
  public final ConstraintLayout periodicLayout;

  @NonNull
  public final AppCompatSeekBar periodicSeekBar;

  @NonNull
  public final SwitchCompat periodicSwitch;

  @NonNull
  public final AppCompatTextView periodicTo;

  @NonNull
  public final AppCompatTextView temperatureFrom;

  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final ConstraintLayout temperatureLayout;

  @NonNull
  public final AppCompatSeekBar temperatureSeekBar;

  @NonNull
  public final SwitchCompat temperatureSwitch;

  @NonNull
  public final AppCompatTextView temperatureTo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView voltageFrom;

  @NonNull
  public final ImageView voltageIcon;

  @NonNull
  public final ConstraintLayout voltageLayout;

  @NonNull
  public final AppCompatSeekBar voltageSeekBar;

  @NonNull
  public final SwitchCompat voltageSwitch;

  @NonNull
  public final AppCompatTextView voltageTo;

  @Bindable
  protected ItemEngineRunDuration mEngineDuration;

  /**
   * Written by setViewModel in the subclass and read through getViewModel; null until set.
   */
  @Bindable
  protected SettingsAutostartViewModel mViewModel;

  /**
   * Called by the concrete subclass with views already found in the inflated tree; this
   * constructor only stores them.
   */
  protected FragmentAutostartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmIcon, ConstraintLayout alarmLayout, AppCompatTextView autostartByAlarm,
      AppCompatTextView autostartTypeTitle, LinearLayout container,
      AppCompatTextView currentPeriodic, AppCompatTextView currentTemperature,
      AppCompatTextView currentVoltage, AppCompatTextView duration,
      ConstraintLayout durationLayout, AppCompatTextView durationValue,
      AppCompatTextView engineTitle, ImageView periodicAutostartIcon,
      AppCompatTextView periodicFrom, ConstraintLayout periodicLayout,
      AppCompatSeekBar periodicSeekBar, SwitchCompat periodicSwitch, AppCompatTextView periodicTo,
      AppCompatTextView temperatureFrom, ImageView temperatureIcon,
      ConstraintLayout temperatureLayout, AppCompatSeekBar temperatureSeekBar,
      SwitchCompat temperatureSwitch, AppCompatTextView temperatureTo, Toolbar toolbar,
      AppCompatTextView voltageFrom, ImageView voltageIcon, ConstraintLayout voltageLayout,
      AppCompatSeekBar voltageSeekBar, SwitchCompat voltageSwitch, AppCompatTextView voltageTo) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmIcon = alarmIcon;
    this.alarmLayout = alarmLayout;
    this.autostartByAlarm = autostartByAlarm;
    this.autostartTypeTitle = autostartTypeTitle;
    this.container = container;
    this.currentPeriodic = currentPeriodic;
    this.currentTemperature = currentTemperature;
    this.currentVoltage = currentVoltage;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.durationValue = durationValue;
    this.engineTitle = engineTitle;
    this.periodicAutostartIcon = periodicAutostartIcon;
    this.periodicFrom = periodicFrom;
    this.periodicLayout = periodicLayout;
    this.periodicSeekBar = periodicSeekBar;
    this.periodicSwitch = periodicSwitch;
    this.periodicTo = periodicTo;
    this.temperatureFrom = temperatureFrom;
    this.temperatureIcon = temperatureIcon;
    this.temperatureLayout = temperatureLayout;
    this.temperatureSeekBar = temperatureSeekBar;
    this.temperatureSwitch = temperatureSwitch;
    this.temperatureTo = temperatureTo;
    this.toolbar = toolbar;
    this.voltageFrom = voltageFrom;
    this.voltageIcon = voltageIcon;
    this.voltageLayout = voltageLayout;
    this.voltageSeekBar = voltageSeekBar;
    this.voltageSwitch = voltageSwitch;
    this.voltageTo = voltageTo;
  }

  /**
   * Implemented by the concrete binding; getEngineDuration reads mEngineDuration, so an
   * implementation must store the value there for the getter to reflect it.
   */
  public abstract void setEngineDuration(@Nullable ItemEngineRunDuration engineDuration);

  @Nullable
  public ItemEngineRunDuration getEngineDuration() {
    return mEngineDuration;
  }

  /**
   * Same contract as setEngineDuration: the value must land in mViewModel for getViewModel to see
   * it, and null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingsAutostartViewModel viewModel);

  @Nullable
  public SettingsAutostartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAutostartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the result is attached to root only when
    // attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutostartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_autostart and creates the concrete subclass, typed here as
    // this class.
    return ViewDataBinding.<FragmentAutostartBinding>inflateInternal(inflater, R.layout.fragment_autostart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutostartBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the parent-taking overload but with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutostartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given, so the caller adds the root to a container itself.
    return ViewDataBinding.<FragmentAutostartBinding>inflateInternal(inflater, R.layout.fragment_autostart, null, false, component);
  }

  @NonNull
  public static FragmentAutostartBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutostartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result; component may be null.
    return (FragmentAutostartBinding)bind(component, view, R.layout.fragment_autostart);
  }
}
