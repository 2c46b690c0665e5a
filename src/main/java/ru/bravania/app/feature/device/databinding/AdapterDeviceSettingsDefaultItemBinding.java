/*
 * Declares the icon and title views and the bindable ItemDeviceSettingDefault of a device-settings
 * row, together with the inflate and bind entry points. Every entry point ends in ViewDataBinding
 * with R.layout.adapter_device_settings_default_item. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills the two view fields through the
 * protected constructor and implements setItem, which stores into mItem.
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
import ru.bravania.app.feature.device.settings.ItemDeviceSettingDefault;

/**
 * Binding for adapter_device_settings_default_item: the setting icon and title, set by the view
 * holder, and the unread dot driven by the item.
 */
public abstract class AdapterDeviceSettingsDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until the view holder binds an item; the unread dot is then hidden.
   */
  @Bindable
  protected ItemDeviceSettingDefault mItem;

  /**
   * Both view fields are final and stored once here.
   */
  protected AdapterDeviceSettingsDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations store into mItem. getItem then returns the last value set, or null.
   */
  public abstract void setItem(@Nullable ItemDeviceSettingDefault item);

  @Nullable
  public ItemDeviceSettingDefault getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterDeviceSettingsDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the row is added to it
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDeviceSettingsDefaultItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_default_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeviceSettingsDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<AdapterDeviceSettingsDefaultItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_default_item, null, false, component);
  }

  public static AdapterDeviceSettingsDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceSettingsDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view inflated from this layout.
    return (AdapterDeviceSettingsDefaultItemBinding)bind(component, view, R.layout.adapter_device_settings_default_item);
  }
}
