/*
 * Declares the data-bound holder for a telemetry control item: an AlertImageView indicator and a
 * text value, plus a bindable ItemTelemetryImpl variable that the implementation hands to the
 * telemetry binding adapters. getItem returns whatever setItem last stored. Every inflate and bind
 * entry point goes through ViewDataBinding with the adapter_control_item layout. They use
 * DataBindingUtil's default component unless one is passed to the deprecated overloads.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.AlertImageView;
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl;

public abstract class AdapterControlItemBinding extends ViewDataBinding {
  @NonNull
  public final AlertImageView indicatorImage;

  @NonNull
  public final AppCompatTextView indicatorValue;

  /**
   * This is null until setItem runs, so getItem returns null before then.
   */
  @Bindable
  protected ItemTelemetryImpl mItem;

  /**
   * Subclasses pass the views in the order indicatorImage, indicatorValue, matching the final
   * fields.
   */
  protected AdapterControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertImageView indicatorImage, AppCompatTextView indicatorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorImage = indicatorImage;
    this.indicatorValue = indicatorValue;
  }

  /**
   * Implementations store the item, set its dirty bit and request a rebind so both views update.
   */
  public abstract void setItem(@Nullable ItemTelemetryImpl item);

  @Nullable
  public ItemTelemetryImpl getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates adapter_control_item under root, using root's layout params, and adds it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterControlItemBinding>inflateInternal(inflater, R.layout.adapter_control_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component, so the caller adds the view and sets
    // its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterControlItemBinding>inflateInternal(inflater, R.layout.adapter_control_item, null, false, component);
  }

  @NonNull
  public static AdapterControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterControlItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from adapter_control_item.
    return (AdapterControlItemBinding)bind(component, view, R.layout.adapter_control_item);
  }
}
