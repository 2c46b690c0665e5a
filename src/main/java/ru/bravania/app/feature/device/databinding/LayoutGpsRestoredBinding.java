/*
 * Gives typed access to R.layout.layout_gps_restored without exposing any views or variables, so
 * it only serves to inflate or bind that layout. Every inflate and bind overload reaches
 * ViewDataBinding with this layout id. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unused")
public abstract class LayoutGpsRestoredBinding extends ViewDataBinding {
  /**
   * Passes through to ViewDataBinding; the subclass in this document passes 0 for the field count,
   * since nothing is observed.
   */
  protected LayoutGpsRestoredBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGpsRestoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutGpsRestoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGpsRestoredBinding>inflateInternal(inflater, R.layout.layout_gps_restored, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGpsRestoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutGpsRestoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root that the caller must place itself.
    return ViewDataBinding.<LayoutGpsRestoredBinding>inflateInternal(inflater, R.layout.layout_gps_restored, null, false, component);
  }

  @NonNull
  public static LayoutGpsRestoredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutGpsRestoredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_gps_restored.
    return (LayoutGpsRestoredBinding)bind(component, view, R.layout.layout_gps_restored);
  }
}
