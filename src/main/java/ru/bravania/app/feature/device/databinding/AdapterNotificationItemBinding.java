/*
 * Base binding for the notification row layout: it keeps final references to the row's check box,
 * text view and root constraint layout, plus a bindable item that the concrete subclass turns into
 * view state. Callers get an instance through the static inflate or bind factories, which hand the
 * layout id to ViewDataBinding and fall back to the default binding component when none is given.
 * After that they call setItem, and the subclass schedules a rebind that writes the item into the
 * views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.notifications.ItemNotification;

public abstract class AdapterNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView notification;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  /**
   * Current row item, null until setItem runs; getItem returns this same reference and the
   * subclass reads it on each rebind.
   */
  @Bindable
  protected ItemNotification mItem;

  /**
   * The views arrive already resolved by the subclass, so this constructor only stores them; the
   * field count goes unchanged to ViewDataBinding.
   */
  protected AdapterNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView notification,
      ConstraintLayout notificationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.notification = notification;
    this.notificationsLayout = notificationsLayout;
  }

  public abstract void setItem(@Nullable ItemNotification item);

  @Nullable
  public ItemNotification getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root view is not added to any ViewGroup and
    // the caller must attach it.
    return ViewDataBinding.<AdapterNotificationItemBinding>inflateInternal(inflater, R.layout.adapter_notification_item, null, false, component);
  }

  public static AdapterNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNotificationItemBinding)bind(component, view, R.layout.adapter_notification_item);
  }
}
