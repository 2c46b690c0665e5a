/*
 * Abstract binding for the fullscreen map layout, exposing its single FragmentContainerView. Every
 * static inflate and bind overload ends in ViewDataBinding, which builds the concrete binding for
 * R.layout.fragment_fullscreen_map.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.device.R;

public abstract class FragmentFullscreenMapBinding extends ViewDataBinding {
  /**
   * Container view that hosts a child fragment; being final, it refers to the same view for the
   * binding's whole lifetime.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * _localFieldCount is the number of observed fields the implementing subclass tracks.
   */
  protected FragmentFullscreenMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
  }

  @NonNull
  public static FragmentFullscreenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component on to the overloads
    // that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullscreenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullscreenMapBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullscreenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullscreenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any container.
    return ViewDataBinding.<FragmentFullscreenMapBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_map, null, false, component);
  }

  public static FragmentFullscreenMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullscreenMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (FragmentFullscreenMapBinding)bind(component, view, R.layout.fragment_fullscreen_map);
  }
}
