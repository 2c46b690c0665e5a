/*
 * Declares the typed handle for the item_adapter_device layout. The constructor stores three text
 * views and three image views, a bindable mItem backs getItem, and a subclass supplies setItem.
 * All static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with that
 * layout. Those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.devices.ItemDeviceList;
import ru.bravania.app.feature.devices.R;

public abstract class ItemAdapterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final ImageView deviceStatus;

  @NonNull
  public final AppCompatTextView deviceStatusDescr;

  @NonNull
  public final AppCompatTextView deviceType;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView sharedIcon;

  /**
   * getItem returns whatever this field holds, which is null before any item is stored.
   */
  @Bindable
  protected ItemDeviceList mItem;

  protected ItemAdapterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceName, ImageView deviceStatus, AppCompatTextView deviceStatusDescr,
      AppCompatTextView deviceType, ImageView moreIcon, ImageView sharedIcon) {
    // The local observable field count given by the subclass goes straight to ViewDataBinding; the
    // six views are then stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceStatusDescr = deviceStatusDescr;
    this.deviceType = deviceType;
    this.moreIcon = moreIcon;
    this.sharedIcon = sharedIcon;
  }

  /**
   * Abstract, so the concrete binding decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable ItemDeviceList item);

  @Nullable
  public ItemDeviceList getItem() {
    return mItem;
  }

  /**
   * With a parent and attachToRoot false, the parent's layout params are applied but the view is
   * not added to it.
   */
  @NonNull
  public static ItemAdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterDeviceBinding>inflateInternal(inflater, R.layout.item_adapter_device, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout params from a parent are applied to the root view.
   */
  @NonNull
  public static ItemAdapterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterDeviceBinding>inflateInternal(inflater, R.layout.item_adapter_device, null, false, component);
  }

  /**
   * Wraps an already inflated item_adapter_device view, using the default component.
   */
  public static ItemAdapterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterDeviceBinding)bind(component, view, R.layout.item_adapter_device);
  }
}
