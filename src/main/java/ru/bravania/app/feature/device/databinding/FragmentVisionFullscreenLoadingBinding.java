/*
 * Abstract base for the loading layout's binding. It declares no view fields or variables and
 * holds only a constructor and static factories. Each factory without a component argument
 * forwards to the matching overload with DataBindingUtil's default component. Those overloads then
 * create the binding through ViewDataBinding's inflateInternal or bind, keyed by the loading
 * layout id.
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
 * Binding for fragment_vision_fullscreen_loading: a progress page with no views to reach.
 */
public abstract class FragmentVisionFullscreenLoadingBinding extends ViewDataBinding {
  /**
   * The field count is passed straight to ViewDataBinding so that a subclass can reserve
   * observable slots.
   */
  protected FragmentVisionFullscreenLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVisionFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentVisionFullscreenLoadingBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is not attached anywhere and
    // the parent supplies no layout parameters.
    return ViewDataBinding.<FragmentVisionFullscreenLoadingBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_loading, null, false, component);
  }

  public static FragmentVisionFullscreenLoadingBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVisionFullscreenLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the loading layout, since the lookup is keyed by
    // that layout id.
    return (FragmentVisionFullscreenLoadingBinding)bind(component, view, R.layout.fragment_vision_fullscreen_loading);
  }
}
