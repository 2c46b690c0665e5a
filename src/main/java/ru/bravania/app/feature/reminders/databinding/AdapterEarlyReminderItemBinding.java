/*
 * Typed binding for the adapter_early_reminder_item layout, holding its AppCompatRadioButton and
 * the ItemEarlyReminder shown in that row. The subclass implements setItem to store the item and
 * schedule a rebind, while getItem only returns the stored value. The static inflate and bind
 * overloads build the binding from a LayoutInflater or attach it to an existing view, using
 * DataBindingUtil's default component when none is passed.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder;

public abstract class AdapterEarlyReminderItemBinding extends ViewDataBinding {
  /**
   * Radio button whose checked state follows the bound item's selected flag.
   */
  @NonNull
  public final AppCompatRadioButton radio;

  /**
   * The last item passed to setItem; when it is null, the radio is rendered unchecked.
   */
  @Bindable
  protected ItemEarlyReminder mItem;

  protected AdapterEarlyReminderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
  }

  /**
   * getItem reads mItem, so implementations must store the item there and request a rebind for the
   * radio to update.
   */
  public abstract void setItem(@Nullable ItemEarlyReminder item);

  @Nullable
  public ItemEarlyReminder getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterEarlyReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEarlyReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only when attachToRoot is true; with a non-null root and false,
    // root only supplies layout params.
    return ViewDataBinding.<AdapterEarlyReminderItemBinding>inflateInternal(inflater, R.layout.adapter_early_reminder_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEarlyReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEarlyReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEarlyReminderItemBinding>inflateInternal(inflater, R.layout.adapter_early_reminder_item, null, false, component);
  }

  public static AdapterEarlyReminderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEarlyReminderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_early_reminder_item.
    return (AdapterEarlyReminderItemBinding)bind(component, view, R.layout.adapter_early_reminder_item);
  }
}
