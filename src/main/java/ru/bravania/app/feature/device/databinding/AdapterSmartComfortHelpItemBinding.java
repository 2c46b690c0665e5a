/*
 * Declares the binding type for the adapter_smart_comfort_help_item layout. It holds one bindable
 * ItemSmartComfortHelpOption and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. The forms that take no component pass
 * DataBindingUtil.getDefaultComponent() along. Storing the item and scheduling the view update is
 * left to the concrete subclass through setItem, while getItem only reads the field back.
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
import ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption;

public abstract class AdapterSmartComfortHelpItemBinding extends ViewDataBinding {
  /**
   * Item the layout reads its icon URL and name from. It is null until setItem runs, and null is
   * accepted and bound as a null URL and a null name.
   */
  @Bindable
  protected ItemSmartComfortHelpOption mItem;

  protected AdapterSmartComfortHelpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the layout-specific subclass can mark its change bit and request a rebind along
   * with storing the value.
   */
  public abstract void setItem(@Nullable ItemSmartComfortHelpOption item);

  @Nullable
  public ItemSmartComfortHelpOption getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterSmartComfortHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_smart_comfort_help_item with the given component. attachToRoot decides
    // whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<AdapterSmartComfortHelpItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSmartComfortHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSmartComfortHelpItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_help_item, null, false, component);
  }

  public static AdapterSmartComfortHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSmartComfortHelpItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_smart_comfort_help_item layout.
    return (AdapterSmartComfortHelpItemBinding)bind(component, view, R.layout.adapter_smart_comfort_help_item);
  }
}
