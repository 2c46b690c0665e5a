/*
 * Declares the binding type for the adapter_smart_comfort_option_modifier_item layout. It holds
 * one bindable ItemSmartComfortOptionWithModifier and exposes the minus and plus image buttons as
 * public final fields, so code holding the binding reaches them without looking them up. The
 * static factories inflate the layout or attach to an existing view and all use this layout id.
 * The variants without a component pass DataBindingUtil.getDefaultComponent(). setItem is abstract
 * and implemented by AdapterSmartComfortOptionModifierItemBindingImpl.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier;

public abstract class AdapterSmartComfortOptionModifierItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located. The Impl takes it from
   * bindings index 1.
   */
  @NonNull
  public final AppCompatImageButton minus;

  /**
   * Set once in the constructor. The Impl takes it from bindings index 3.
   */
  @NonNull
  public final AppCompatImageButton plus;

  /**
   * Source of the value, enabled, available and the increase and decrease flags. It is null until
   * setItem runs.
   */
  @Bindable
  protected ItemSmartComfortOptionWithModifier mItem;

  /**
   * The subclass supplies minus and plus after locating them in the inflated layout. The base only
   * stores them and hands _localFieldCount to ViewDataBinding unchanged.
   */
  protected AdapterSmartComfortOptionModifierItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton minus, AppCompatImageButton plus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minus = minus;
    this.plus = plus;
  }

  public abstract void setItem(@Nullable ItemSmartComfortOptionWithModifier item);

  @Nullable
  public ItemSmartComfortOptionWithModifier getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterSmartComfortOptionModifierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortOptionModifierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates adapter_smart_comfort_option_modifier_item. attachToRoot decides whether root
    // becomes the parent or only supplies layout params.
    return ViewDataBinding.<AdapterSmartComfortOptionModifierItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_option_modifier_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSmartComfortOptionModifierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmartComfortOptionModifierItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view wherever it
    // is needed.
    return ViewDataBinding.<AdapterSmartComfortOptionModifierItemBinding>inflateInternal(inflater, R.layout.adapter_smart_comfort_option_modifier_item, null, false, component);
  }

  public static AdapterSmartComfortOptionModifierItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSmartComfortOptionModifierItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_smart_comfort_option_modifier_item
    // layout.
    return (AdapterSmartComfortOptionModifierItemBinding)bind(component, view, R.layout.adapter_smart_comfort_option_modifier_item);
  }
}
