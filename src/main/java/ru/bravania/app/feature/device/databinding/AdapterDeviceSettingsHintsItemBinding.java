/*
 * Declares the binding type for adapter_device_settings_hints_item and exposes its hints
 * RecyclerView, with static factories that inflate the layout or wrap an existing view. The
 * overloads that take no component fall back to DataBindingUtil's default component. Inflation
 * goes through inflateInternal with the layout id, and bind hands an existing view to the binding
 * mapper.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;

/**
 * Binding for adapter_device_settings_hints_item: the horizontal list of hint cards.
 */
public abstract class AdapterDeviceSettingsHintsItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hints;

  protected AdapterDeviceSettingsHintsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView hints) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is stored as given; no adapter or layout manager is set here.
    this.hints = hints;
  }

  @NonNull
  public static AdapterDeviceSettingsHintsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsHintsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<AdapterDeviceSettingsHintsItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_hints_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeviceSettingsHintsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeviceSettingsHintsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<AdapterDeviceSettingsHintsItemBinding>inflateInternal(inflater, R.layout.adapter_device_settings_hints_item, null, false, component);
  }

  public static AdapterDeviceSettingsHintsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceSettingsHintsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the mapper builds for this view.
    return (AdapterDeviceSettingsHintsItemBinding)bind(component, view, R.layout.adapter_device_settings_hints_item);
  }
}
