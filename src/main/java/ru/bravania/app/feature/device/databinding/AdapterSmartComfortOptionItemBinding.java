/*
 * Declares the binding type for the adapter_smart_comfort_option_item layout. It holds one
 * bindable ItemSmartComfortOptionDefault and offers static factories that inflate that layout or
 * attach to an existing view from it. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the variants without a component use
 * DataBindingUtil.getDefaultComponent(). setItem is abstract and implemented by
 * AdapterSmartComfortOptionItemBindingImpl, which stores the item and schedules a rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault;

public abstract class AdapterSmartComfortOptionItemBinding extends ViewDataBinding {
  /**
   * Source of the enabled, available and icon URL values and of the item given whole to the
   * indicator and tint adapters. It is null until setItem runs.
   */
  @Bindable
  protected ItemSmartComfortOptionDefault mItem;

  protected AdapterSmartComfortOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclass must also mark the item as changed, or the views would keep their old state.
   */
  public abstract void setItem(@Nullable ItemSmartComfortOptionDefault item);

  @Nullable
  public ItemSmartComfortOptionDefault getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterSmartComfortOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_smart_comfort_option_item. With attachToRoot false, root only supplies
    // layout params and the new view is not added to it.
    return ViewDataBinding.<AdapterSmartComfortOptionItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSmartComfortOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSmartComfortOptionItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_option_item, null, false, component);
  }

  public static AdapterSmartComfortOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSmartComfortOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_smart_comfort_option_item layout.
    return (AdapterSmartComfortOptionItemBinding)bind(component, view, R.layout.adapter_smart_comfort_option_item);
  }
}
