/*
 * Declares the binding type for adapter_device_settings_with_title_item, with description, icon
 * and title views and a bindable ItemDeviceSettingWithTitle. Subclasses implement setItem to store
 * the value in mItem, and getItem reads it back. The static inflate overloads end in
 * inflateInternal with this layout id, and the ones without a component first take
 * DataBindingUtil's default. bind wraps a view that already exists.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.ItemDeviceSettingWithTitle;

/**
 * Binding for adapter_device_settings_with_title_item: icon, title and description, all set by
 * the view holder.
 */
public abstract class AdapterDeviceSettingsWithTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until the view holder binds an item.
   */
  @Bindable
  protected ItemDeviceSettingWithTitle mItem;

  /**
   * The parameters come in the order description, icon, title, while the subclass takes them from
   * slots 3, 1 and 2.
   */
  protected AdapterDeviceSettingsWithTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Null is allowed. The subclass records the item, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable ItemDeviceSettingWithTitle item);

  @Nullable
  public ItemDeviceSettingWithTitle getItem() {
    // Returns the value most recently given to setItem.
    return mItem;
  }

  @NonNull
  public static AdapterDeviceSettingsWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<AdapterDeviceSettingsWithTitleItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_with_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeviceSettingsWithTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached and without parent layout params.
    return ViewDataBinding.<AdapterDeviceSettingsWithTitleItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_with_title_item, null, false, component);
  }

  public static AdapterDeviceSettingsWithTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceSettingsWithTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper choose which binding class to build for the view.
    return (AdapterDeviceSettingsWithTitleItemBinding)bind(component, view, R.layout.adapter_device_settings_with_title_item);
  }
}
