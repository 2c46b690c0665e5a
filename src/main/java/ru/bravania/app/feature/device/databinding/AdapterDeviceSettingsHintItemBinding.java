/*
 * Declares the binding type for the adapter_device_settings_hint_item layout, exposes its hint
 * view, and offers static ways to create it. The inflate overloads that take no component pass
 * DataBindingUtil's default component on, and both inflate paths end in inflateInternal with the
 * layout id. bind wraps a view that already exists instead of inflating a new one.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Binding for adapter_device_settings_hint_item. hint is the root of the included app layout_hint;
 * the view holder binds it with DataBindingUtil.
 */
public abstract class AdapterDeviceSettingsHintItemBinding extends ViewDataBinding {
  @NonNull
  public final View hint;

  protected AdapterDeviceSettingsHintItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View hint) {
    // ViewDataBinding uses the local field count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
  }

  @NonNull
  public static AdapterDeviceSettingsHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AdapterDeviceSettingsHintItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_hint_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeviceSettingsHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<AdapterDeviceSettingsHintItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_hint_item, null, false, component);
  }

  public static AdapterDeviceSettingsHintItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceSettingsHintItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view.
    return (AdapterDeviceSettingsHintItemBinding)bind(component, view, R.layout.adapter_device_settings_hint_item);
  }
}
