/*
 * Declares the typed binding for a telemetry notification row: it exposes the close button and
 * keeps the bound ItemEditableTelemetry, the same item type the telemetry row uses. Its static
 * inflate and bind methods pass layout adapter_telemetry_notification_item to the library, and the
 * concrete class writes the row's text from the item.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry;

/**
 * Binding for adapter_telemetry_notification_item: an indicator text with a close button.
 */
public abstract class AdapterTelemetryNotificationItemBinding extends ViewDataBinding {
  /**
   * Exposed for code outside; the binding itself writes nothing to it.
   */
  @NonNull
  public final AppCompatImageView close;

  /**
   * Null until the view holder binds an item.
   */
  @Bindable
  protected ItemEditableTelemetry mItem;

  /**
   * close arrives already located by the subclass, which passes 0 for _localFieldCount.
   */
  protected AdapterTelemetryNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  /**
   * The concrete class stores the item, sets its dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemEditableTelemetry item);

  @Nullable
  public ItemEditableTelemetry getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterTelemetryNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTelemetryNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTelemetryNotificationItemBinding>inflateInternal(inflater, R.layout.adapter_telemetry_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTelemetryNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTelemetryNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: no parent is given and attachToRoot is false.
    return ViewDataBinding.<AdapterTelemetryNotificationItemBinding>inflateInternal(inflater, R.layout.adapter_telemetry_notification_item, null, false, component);
  }

  public static AdapterTelemetryNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTelemetryNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (AdapterTelemetryNotificationItemBinding)bind(component, view, R.layout.adapter_telemetry_notification_item);
  }
}
