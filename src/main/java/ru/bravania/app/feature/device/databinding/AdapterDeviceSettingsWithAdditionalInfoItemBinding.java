/*
 * Declares the binding type for adapter_device_settings_with_additional_info_item, with three
 * views found by id and a bindable item of type ItemDeviceSettingWithAdditionalInfo. Subclasses
 * implement setItem and store the value in mItem, which getItem returns. The static inflate
 * overloads go through inflateInternal with this layout id, and the ones without a component first
 * take DataBindingUtil's default. bind wraps a view that already exists.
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
import ru.bravania.app.feature.device.settings.ItemDeviceSettingWithAdditionalInfo;

/**
 * Binding for adapter_device_settings_with_additional_info_item: icon, title and the additional
 * info text, all set by the view holder.
 */
public abstract class AdapterDeviceSettingsWithAdditionalInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView additionalInfo;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until the view holder binds an item.
   */
  @Bindable
  protected ItemDeviceSettingWithAdditionalInfo mItem;

  /**
   * The parameters come in the order additionalInfo, icon, title, which differs from the slot
   * order 3, 1, 2 the subclass reads them from.
   */
  protected AdapterDeviceSettingsWithAdditionalInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView additionalInfo, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Null is allowed. The subclass marks the item dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemDeviceSettingWithAdditionalInfo item);

  @Nullable
  public ItemDeviceSettingWithAdditionalInfo getItem() {
    // Returns the value most recently given to setItem.
    return mItem;
  }

  @NonNull
  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only lends its layout
    // params.
    return ViewDataBinding.<AdapterDeviceSettingsWithAdditionalInfoItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_with_additional_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left detached and gets no parent layout params.
    return ViewDataBinding.<AdapterDeviceSettingsWithAdditionalInfoItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_with_additional_info_item, null, false, component);
  }

  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceSettingsWithAdditionalInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to create for the given view.
    return (AdapterDeviceSettingsWithAdditionalInfoItemBinding)bind(component, view, R.layout.adapter_device_settings_with_additional_info_item);
  }
}
