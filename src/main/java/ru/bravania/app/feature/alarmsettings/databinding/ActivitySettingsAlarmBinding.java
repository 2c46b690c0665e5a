/*
 * Typed binding for R.layout.activity_settings_alarm that exposes the layout's ConstraintLayout as
 * the container field and declares no variables. Every static factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is given.
 */
package ru.bravania.app.feature.alarmsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.alarmsettings.R;

public abstract class ActivitySettingsAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * ActivitySettingsAlarmBindingImpl calls this with a field count of 0, since the layout observes
   * nothing.
   */
  protected ActivitySettingsAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivitySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated container is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsAlarmBinding>inflateInternal(inflater, R.layout.activity_settings_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<ActivitySettingsAlarmBinding>inflateInternal(inflater, R.layout.activity_settings_alarm, null, false, component);
  }

  public static ActivitySettingsAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_settings_alarm.
    return (ActivitySettingsAlarmBinding)bind(component, view, R.layout.activity_settings_alarm);
  }
}
