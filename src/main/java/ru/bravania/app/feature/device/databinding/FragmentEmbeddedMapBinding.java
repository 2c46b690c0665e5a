/*
 * Declares the views of the fragment_embedded_map layout and three bindable view models, and
 * provides static factories that inflate that layout or bind an already inflated view of it. The
 * constructor only stores the views it is given, so each view field is final and set once. The
 * view model setters are abstract; a concrete subclass stores each view model and updates the
 * views. All inflate and bind overloads resolve to R.layout.fragment_embedded_map. The overloads
 * without a component use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

/**
 * Base binding for fragment_embedded_map: the embedded map host, the offline shading over it, and
 * the "show map" button with its hidden-map layout.
 */
public abstract class FragmentEmbeddedMapBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final FrameLayout mapHiddenLayout;

  @NonNull
  public final View shadingOfflineLayer;

  @NonNull
  public final ConstraintLayout showMapButton;

  @NonNull
  public final AppCompatImageView showMapButtonIcon;

  @NonNull
  public final AppCompatTextView showMapButtonText;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * The three view model fields are protected so subclass setters can assign them. Each getter
   * returns the last value set, or null before any setter has run.
   */
  @Bindable
  protected DeviceFeatureViewModel mDeviceFeatureViewModel;

  @Bindable
  protected MapSettingsViewModel mMapSettingsViewModel;

  @Bindable
  protected EmbeddedMapWrapperViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, which subclasses use for
   * LiveData or observable registrations.
   */
  protected FragmentEmbeddedMapBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView mapContainer, FrameLayout mapHiddenLayout, View shadingOfflineLayer, ConstraintLayout showMapButton, AppCompatImageView showMapButtonIcon, AppCompatTextView showMapButtonText, FrameLayout wrapper) {
    // The base class must be set up before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
    this.mapHiddenLayout = mapHiddenLayout;
    this.shadingOfflineLayer = shadingOfflineLayer;
    this.showMapButton = showMapButton;
    this.showMapButtonIcon = showMapButtonIcon;
    this.showMapButtonText = showMapButtonText;
    this.wrapper = wrapper;
  }

  /**
   * Left abstract so each layout variant decides which views this view model drives and which
   * dirty bit it sets.
   */
  public abstract void setDeviceFeatureViewModel(@Nullable DeviceFeatureViewModel deviceFeatureViewModel);

  @Nullable
  public DeviceFeatureViewModel getDeviceFeatureViewModel() {
    return mDeviceFeatureViewModel;
  }

  public abstract void setMapSettingsViewModel(@Nullable MapSettingsViewModel mapSettingsViewModel);

  @Nullable
  public MapSettingsViewModel getMapSettingsViewModel() {
    return mMapSettingsViewModel;
  }

  public abstract void setViewModel(@Nullable EmbeddedMapWrapperViewModel viewModel);

  @Nullable
  public EmbeddedMapWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmbeddedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentEmbeddedMapBinding>inflateInternal(inflater, R.layout.fragment_embedded_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmbeddedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, layout parameters from a parent are not applied to the
    // inflated root.
    return ViewDataBinding.<FragmentEmbeddedMapBinding>inflateInternal(inflater, R.layout.fragment_embedded_map, null, false, component);
  }

  public static FragmentEmbeddedMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmbeddedMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_embedded_map layout so that the binding
    // created for it can be cast to this type.
    return (FragmentEmbeddedMapBinding)bind(component, view, R.layout.fragment_embedded_map);
  }
}
