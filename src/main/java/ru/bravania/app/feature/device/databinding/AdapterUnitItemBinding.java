/*
 * Abstract binding for the adapter_unit_item row: it holds the ItemUnit of one row and offers
 * static factories that either inflate the layout or wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with R.layout.adapter_unit_item.
 * The subclass implements setItem, which stores the item in mItem and schedules a rebind, and
 * getItem reads that field back.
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
import ru.bravania.app.device.ItemUnit;

/**
 * Binding for adapter_unit_item: the unit name and a radio button ticked for the selected unit.
 */
public abstract class AdapterUnitItemBinding extends ViewDataBinding {
  /**
   * Null until the view holder binds an item.
   */
  @Bindable
  protected ItemUnit mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass in this package passes 0
   * because it observes no fields.
   */
  protected AdapterUnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemUnit item);

  @Nullable
  public ItemUnit getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attachToRoot decide where the inflated root ends up; with
    // attachToRoot false the caller must add the view itself.
    return ViewDataBinding.<AdapterUnitItemBinding>inflateInternal(inflater, R.layout.adapter_unit_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is attached to nothing.
    return ViewDataBinding.<AdapterUnitItemBinding>inflateInternal(inflater, R.layout.adapter_unit_item, null, false, component);
  }

  public static AdapterUnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUnitItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of adapter_unit_item.
    return (AdapterUnitItemBinding)bind(component, view, R.layout.adapter_unit_item);
  }
}
