/*
 * Gives typed access to the adapter_sms_command_item row layout: its two text views and two
 * bindable variables, the command item shown in the row and the list type. The getters return
 * protected fields. The abstract setters, implemented in the concrete subclass, assign those
 * fields and schedule a rebind. Static inflate and bind overloads mirror the LayoutInflater
 * options, and the overloads without a component supply DataBindingUtil's default component.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.R;
import ru.bravania.app.feature.appsupport.model.ItemCommand;
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType;

public abstract class AdapterSmsCommandItemBinding extends ViewDataBinding {
  /**
   * Filled from the whole item through a binding adapter, not from a single property.
   */
  @NonNull
  public final AppCompatTextView commandCode;

  /**
   * Shows the item's name, or receives null text when no item is set.
   */
  @NonNull
  public final AppCompatTextView commandName;

  /**
   * Drives the row's root background in the subclass. It stays null until setListType is called.
   */
  @Bindable
  protected ReserveChannelListType mListType;

  /**
   * The command shown in the row. It stays null until setItem is called, and the text views then
   * get null input.
   */
  @Bindable
  protected ItemCommand mItem;

  /**
   * The text views arrive already cast from the mapped view array, in the order the subclass
   * passes them.
   */
  protected AdapterSmsCommandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commandCode, AppCompatTextView commandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandCode = commandCode;
    this.commandName = commandName;
  }

  /**
   * The implementation stores the value, sets its own dirty bit and requests a rebind.
   */
  public abstract void setListType(@Nullable ReserveChannelListType listType);

  @Nullable
  public ReserveChannelListType getListType() {
    return mListType;
  }

  /**
   * Like setListType, this marks only the views that depend on the item for refresh.
   */
  public abstract void setItem(@Nullable ItemCommand item);

  @Nullable
  public ItemCommand getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterSmsCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmsCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_sms_command_item. With attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<AdapterSmsCommandItemBinding>inflateInternal(inflater, R.layout.adapter_sms_command_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSmsCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmsCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row view comes back detached.
    return ViewDataBinding.<AdapterSmsCommandItemBinding>inflateInternal(inflater, R.layout.adapter_sms_command_item, null, false, component);
  }

  public static AdapterSmsCommandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSmsCommandItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view to this row type.
    return (AdapterSmsCommandItemBinding)bind(component, view, R.layout.adapter_sms_command_item);
  }
}
