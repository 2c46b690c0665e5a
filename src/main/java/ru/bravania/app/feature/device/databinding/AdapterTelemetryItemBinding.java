/*
 * Declares the typed binding for an editable telemetry row: it exposes the close button and the
 * AlertImageView icon and keeps the bound ItemEditableTelemetry. Its static inflate and bind
 * methods pass layout adapter_telemetry_item to the library, and the concrete class fills the icon
 * and the text from the item.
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
import ru.bravania.app.feature.device.control.AlertImageView;
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry;

/**
 * Binding for adapter_telemetry_item: an indicator icon with its text and a close button.
 */
public abstract class AdapterTelemetryItemBinding extends ViewDataBinding {
  /**
   * Exposed for code outside; the binding itself writes nothing to it.
   */
  @NonNull
  public final AppCompatImageView close;

  /**
   * The concrete class passes it, together with the item, to TelemetryBindingKt.setIcon.
   */
  @NonNull
  public final AlertImageView image;

  /**
   * Null until the view holder binds an item.
   */
  @Bindable
  protected ItemEditableTelemetry mItem;

  /**
   * close and image arrive already located by the subclass's mapBindings call.
   */
  protected AdapterTelemetryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView close, AlertImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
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
  public static AdapterTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTelemetryItemBinding>inflateInternal(inflater, R.layout.adapter_telemetry_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTelemetryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTelemetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: no parent is given and attachToRoot is false.
    return ViewDataBinding.<AdapterTelemetryItemBinding>inflateInternal(inflater, R.layout.adapter_telemetry_item, null, false, component);
  }

  public static AdapterTelemetryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTelemetryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (AdapterTelemetryItemBinding)bind(component, view, R.layout.adapter_telemetry_item);
  }
}
