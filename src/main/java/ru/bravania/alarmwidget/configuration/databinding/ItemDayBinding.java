/*
 * Typed binding for the item_day layout, whose only view is a toggle button bound to an ItemDay.
 * Static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * wraps an existing root. The non-deprecated variants forward DataBindingUtil's default component.
 * setItem is left to the concrete class in this package, which records the item and schedules the
 * button to be refreshed; getItem returns what was last set, or null before that.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.alarmwidget.common.model.ItemDay;
import ru.bravania.alarmwidget.configuration.R;

public abstract class ItemDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton button;

  @Bindable
  protected ItemDay mItem;

  /**
   * The button arrives already resolved from the inflated layout; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatToggleButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setItem(@Nullable ItemDay item);

  @Nullable
  public ItemDay getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the new root is added to parent; either way the returned
    // binding's root is the item_day view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, R.layout.item_day, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent produces a detached root.
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, R.layout.item_day, null, false, component);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_day layout, as R.layout.item_day decides which
    // binding class is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDayBinding)bind(component, view, R.layout.item_day);
  }
}
