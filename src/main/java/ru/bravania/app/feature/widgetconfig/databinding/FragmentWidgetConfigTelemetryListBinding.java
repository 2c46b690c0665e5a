/*
 * Declares the typed holder for the telemetry list layout: a RecyclerView, a toolbar and a
 * bindable WidgetSettingsViewModel slot named settingsViewModel. Every static inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or bind for
 * R.layout.fragment_widget_config_telemetry_list, using DataBindingUtil's default component when
 * none is given. A subclass supplies the views through the protected constructor and implements
 * setSettingsViewModel.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class FragmentWidgetConfigTelemetryListBinding extends ViewDataBinding {

  /**
   * Nothing in this class sets an adapter or layout manager on the list; the caller does that
   * through this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass's setSettingsViewModel writes this field; getSettingsViewModel returns it,
   * possibly null.
   */
  @Bindable
  protected WidgetSettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots to keep for this layout.
   */
  protected FragmentWidgetConfigTelemetryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setSettingsViewModel(@Nullable WidgetSettingsViewModel settingsViewModel);

  @Nullable
  public WidgetSettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static FragmentWidgetConfigTelemetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_telemetry_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigTelemetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentWidgetConfigTelemetryListBinding>inflateInternal(inflater, R.layout.fragment_widget_config_telemetry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetConfigTelemetryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_telemetry_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigTelemetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a view that has no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<FragmentWidgetConfigTelemetryListBinding>inflateInternal(inflater, R.layout.fragment_widget_config_telemetry_list, null, false, component);
  }

  @NonNull
  public static FragmentWidgetConfigTelemetryListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWidgetConfigTelemetryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_widget_config_telemetry_list.
    return (FragmentWidgetConfigTelemetryListBinding)bind(component, view, R.layout.fragment_widget_config_telemetry_list);
  }
}
