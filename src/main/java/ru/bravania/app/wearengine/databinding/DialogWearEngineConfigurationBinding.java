/*
 * Base binding for dialog_wear_engine_configuration; subclasses fill it with the close and disable
 * views found in the layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout, and both bind overloads go through ViewDataBinding's layout-id bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.wearengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.wearengine.R;

/**
 * Views of dialog_wear_engine_configuration. It has no bindable variable, only final references to
 * the two buttons found at inflate or bind time.
 */
public abstract class DialogWearEngineConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView disable;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected DialogWearEngineConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, TextView disable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.disable = disable;
  }

  @NonNull
  public static DialogWearEngineConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWearEngineConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWearEngineConfigurationBinding>inflateInternal(inflater, R.layout.dialog_wear_engine_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWearEngineConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWearEngineConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<DialogWearEngineConfigurationBinding>inflateInternal(inflater, R.layout.dialog_wear_engine_configuration, null, false, component);
  }

  public static DialogWearEngineConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWearEngineConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must be this layout's tag, since the mapper throws for a missing or foreign
    // tag, as DataBinderMapperImpl.getDataBinder shows.
    return (DialogWearEngineConfigurationBinding)bind(component, view, R.layout.dialog_wear_engine_configuration);
  }
}
