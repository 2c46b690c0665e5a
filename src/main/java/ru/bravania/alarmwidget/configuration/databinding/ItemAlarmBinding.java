/*
 * Declares the typed binding for the item_alarm layout: it holds final references to the row's
 * views and the bound ItemAlarmImpl, and offers static inflate and bind entry points. Every entry
 * point ends in ViewDataBinding.inflateInternal or bind with R.layout.item_alarm. The
 * non-deprecated overloads only fill in DataBindingUtil's default component and forward to the
 * deprecated ones. The concrete subclass in this package implements setItem, which stores the item
 * in mItem and schedules the views to be refreshed from it.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.alarmwidget.common.model.ItemAlarmImpl;
import ru.bravania.alarmwidget.configuration.R;

public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout alarmEnabled;

  @NonNull
  public final RelativeLayout alarmWidgetItem;

  @NonNull
  public final TextView days;

  @NonNull
  public final FrameLayout daysContainer;

  @NonNull
  public final RelativeLayout editAlarmLayout;

  @NonNull
  public final TextView noRepeat;

  @NonNull
  public final TextView time;

  /**
   * Holds the item last handed to setItem; getItem returns it as is, and it stays null until
   * setItem is first called.
   */
  @Bindable
  protected ItemAlarmImpl mItem;

  /**
   * Receives views already looked up from the inflated layout, in the order the subclass extracts
   * them; _localFieldCount tells the base class how many observable fields it tracks, and the
   * subclass in this package passes zero.
   */
  protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout alarmEnabled, RelativeLayout alarmWidgetItem, TextView days,
      FrameLayout daysContainer, RelativeLayout editAlarmLayout, TextView noRepeat,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmEnabled = alarmEnabled;
    this.alarmWidgetItem = alarmWidgetItem;
    this.days = days;
    this.daysContainer = daysContainer;
    this.editAlarmLayout = editAlarmLayout;
    this.noRepeat = noRepeat;
    this.time = time;
  }

  public abstract void setItem(@Nullable ItemAlarmImpl item);

  @Nullable
  public ItemAlarmImpl getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned binding's root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_alarm layout, since the layout id passed below
    // selects which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlarmBinding)bind(component, view, R.layout.item_alarm);
  }
}
