/*
 * Typed access to the activity_alarm_widget layout: the fragment container and toolbar views are
 * held as final fields, and a bindable device name is kept here for a concrete subclass to push
 * into the views. Every static inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout id, and the overloads without a component pass DataBindingUtil's default component.
 * bind attaches to a view that is already inflated. Callers read the views through the fields and
 * change the title source through setDeviceName.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.alarmwidget.configuration.R;

public abstract class ActivityAlarmWidgetBinding extends ViewDataBinding {
  @NonNull

  public final FragmentContainerView navHostAlarmWidget;

  @NonNull

  public final Toolbar toolbar;

  /**
   * Only the subclass's setDeviceName writes this, and getDeviceName returns it without any
   * rebind, so it stays null until a name is set.
   */
  @Bindable
  protected String mDeviceName;

  /**
   * The local field count goes straight to ViewDataBinding; the shown subclass passes 0 because it
   * observes no observable fields.
   */
  protected ActivityAlarmWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostAlarmWidget, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAlarmWidget = navHostAlarmWidget;
    this.toolbar = toolbar;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  @NonNull
  public static ActivityAlarmWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmWidgetBinding>inflateInternal(inflater, R.layout.activity_alarm_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityAlarmWidgetBinding>inflateInternal(inflater, R.layout.activity_alarm_widget, null, false, component);
  }

  public static ActivityAlarmWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from activity_alarm_widget for this cast to hold.
    return (ActivityAlarmWidgetBinding)bind(component, view, R.layout.activity_alarm_widget);
  }
}
