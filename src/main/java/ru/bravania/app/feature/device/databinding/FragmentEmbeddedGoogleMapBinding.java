/*
 * Exposes the two FragmentContainerView hosts of fragment_embedded_google_map and has no bindable
 * variables. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads wrap an existing root. Variants without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies both containers through
 * the protected constructor.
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

/**
 * Binding for fragment_embedded_google_map: the Google map host and the banners over it.
 */
public abstract class FragmentEmbeddedGoogleMapBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's mapped array, although it is declared first.
   */
  @NonNull
  public final FragmentContainerView embeddedGoogleMapBannersLayout;

  /**
   * Filled from slot 1 of the mapped array.
   */
  @NonNull
  public final FragmentContainerView map;

  protected FragmentEmbeddedGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView embeddedGoogleMapBannersLayout, FragmentContainerView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.embeddedGoogleMapBannersLayout = embeddedGoogleMapBannersLayout;
    this.map = map;
  }

  @NonNull
  public static FragmentEmbeddedGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmbeddedGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_embedded_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmbeddedGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentEmbeddedGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_embedded_google_map, null, false, component);
  }

  public static FragmentEmbeddedGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmbeddedGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_embedded_google_map and casts the library's
    // result to this type.
    return (FragmentEmbeddedGoogleMapBinding)bind(component, view, R.layout.fragment_embedded_google_map);
  }
}
