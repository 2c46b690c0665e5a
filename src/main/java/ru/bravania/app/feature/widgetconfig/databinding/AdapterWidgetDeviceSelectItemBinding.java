/*
 * Abstract binding for the device-select row layout, holding the ItemDevice the row shows. A
 * subclass implements setItem and does the view updates. Every static inflate and bind overload
 * ends in inflateInternal or bind with R.layout.adapter_widget_device_select_item, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice;

public abstract class AdapterWidgetDeviceSelectItemBinding extends ViewDataBinding {
  @Bindable
  protected ItemDevice mItem;

  protected AdapterWidgetDeviceSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item, flag it dirty and request a rebind; getItem returns
   * whatever was last stored, null included.
   */
  public abstract void setItem(@Nullable ItemDevice item);

  @Nullable
  public ItemDevice getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterWidgetDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component; attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWidgetDeviceSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_device_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWidgetDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWidgetDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view somewhere
    // itself.
    return ViewDataBinding.<AdapterWidgetDeviceSelectItemBinding>inflateInternal(inflater, R.layout.adapter_widget_device_select_item, null, false, component);
  }

  @NonNull
  public static AdapterWidgetDeviceSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterWidgetDeviceSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on bind returning the binding
    // type for that layout.
    return (AdapterWidgetDeviceSelectItemBinding)bind(component, view, R.layout.adapter_widget_device_select_item);
  }
}
