/*
 * Exposes the three views of the no_gps_module_message layout (two AppCompatTextViews and a
 * ConstraintLayout) as public final fields, and declares no variables to bind. The static inflate
 * and bind factories all reach ViewDataBinding with R.layout.no_gps_module_message, using the
 * default component unless one is passed in.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class NoGpsModuleMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gpsModuleAttention;

  @NonNull
  public final ConstraintLayout gpsModuleAttentionContainer;

  @NonNull
  public final AppCompatTextView noGpsModule;

  /**
   * Stores the views handed over by the concrete binding; _localFieldCount goes to the base class,
   * which sizes its table of observed fields from it.
   */
  protected NoGpsModuleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gpsModuleAttention,
      ConstraintLayout gpsModuleAttentionContainer, AppCompatTextView noGpsModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsModuleAttention = gpsModuleAttention;
    this.gpsModuleAttentionContainer = gpsModuleAttentionContainer;
    this.noGpsModule = noGpsModule;
  }

  /**
   * Uses DataBindingUtil's default component; root only supplies layout parameters unless
   * attachToRoot is true.
   */
  @NonNull
  public static NoGpsModuleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoGpsModuleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoGpsModuleMessageBinding>inflateInternal(inflater, R.layout.no_gps_module_message, root, attachToRoot, component);
  }

  @NonNull
  public static NoGpsModuleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoGpsModuleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoGpsModuleMessageBinding>inflateInternal(inflater, R.layout.no_gps_module_message, null, false, component);
  }

  /**
   * Binds an existing view inflated from no_gps_module_message instead of inflating a new one.
   */
  public static NoGpsModuleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoGpsModuleMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoGpsModuleMessageBinding)bind(component, view, R.layout.no_gps_module_message);
  }
}
