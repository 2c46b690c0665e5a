/*
 * Abstract binding for the telemetry row layout, exposing its drag handle, icon and title views
 * and holding the TelemetryType shown. A subclass passes the three views up through the
 * constructor and implements setItem. Callers get an instance from inflate or bind, all of which
 * resolve to R.layout.adapter_widget_telemetry_item, using the default binding component where
 * none is given.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.sdk.widget.domain.model.TelemetryType;

public abstract class AdapterWidgetTelemetryItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view; it is found by id only, so any setup of it is left
   * to code holding the binding.
   */
  @NonNull
  public final AppCompatImageView dragIconView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  protected TelemetryType mItem;

  /**
   * The views arrive in drag, icon, title order and are set once, as final fields.
   */
  protected AdapterWidgetTelemetryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dragIconView, AppCompatImageView iconView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragIconView = dragIconView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the item and schedule a rebind that updates the icon and title.
   */
  public abstract void setItem(@Nullable TelemetryType item);

  @Nullable
  public TelemetryType getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterWidgetTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWidgetTelemetryItemBinding>inflateInternal(inflater, R.layout.adapter_widget_telemetry_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWidgetTelemetryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned view itself.
    return ViewDataBinding.<AdapterWidgetTelemetryItemBinding>inflateInternal(inflater, R.layout.adapter_widget_telemetry_item, null, false, component);
  }

  @NonNull
  public static AdapterWidgetTelemetryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterWidgetTelemetryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (AdapterWidgetTelemetryItemBinding)bind(component, view, R.layout.adapter_widget_telemetry_item);
  }
}
