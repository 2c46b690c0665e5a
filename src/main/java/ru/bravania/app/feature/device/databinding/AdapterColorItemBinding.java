/*
 * Declares the data-bound holder for the color item layout. It has two image views, one showing
 * the color sample and one marking selection, plus a bindable ItemColor variable. Subclasses
 * supply setColor, which stores into mColor so getColor reads it back. Every inflate and bind
 * factory resolves to ViewDataBinding's helpers with the adapter_color_item layout, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor;

public abstract class AdapterColorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorItem;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * This is the bound value and may be null; in the implementation shown, a null value hides the
   * selected icon.
   */
  @Bindable
  protected ItemColor mColor;

  protected AdapterColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorItem, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItem = colorItem;
    this.selectedIcon = selectedIcon;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setColor(@Nullable ItemColor color);

  @Nullable
  public ItemColor getColor() {
    return mColor;
  }

  @NonNull
  public static AdapterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and goes straight to inflateInternal, which uses it when
   * building the binding.
   */
  @Deprecated
  @NonNull
  public static AdapterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterColorItemBinding>inflateInternal(inflater, R.layout.adapter_color_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are not applied, so the caller sets
    // them when adding the view.
    return ViewDataBinding.<AdapterColorItemBinding>inflateInternal(inflater, R.layout.adapter_color_item, null, false, component);
  }

  @NonNull
  public static AdapterColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from adapter_color_item.
    return (AdapterColorItemBinding)bind(component, view, R.layout.adapter_color_item);
  }
}
