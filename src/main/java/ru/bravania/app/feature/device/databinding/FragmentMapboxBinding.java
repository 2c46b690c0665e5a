/*
 * Declares the binding for the fragment_mapbox layout: final references to seven views, one of
 * them the nested binding of an included button layout, plus two bindable view model fields
 * written through abstract setters. Static inflate and bind helpers create an instance for
 * R.layout.fragment_mapbox or attach one to an existing view; the shorter overloads pass the
 * default binding component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;
import ru.bravania.app.ui.bottomsheet.SLBottomSheet;

public abstract class FragmentMapboxBinding extends ViewDataBinding {
  @NonNull
  public final SLBottomSheet eventsBottomSheet;

  /**
   * Typed as a binding, not a view: the included button layout has its own binding, which the
   * subclass feeds the same view models.
   */
  @NonNull
  public final LayoutFullscreenMapButtonsBinding mapButtons;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final FragmentContainerView mapboxBannersLayout;

  @NonNull
  public final AppCompatImageView starlineMapsLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SLBottomSheet trackBottomSheet;

  /**
   * Written by the subclass setter, which also marks the binding dirty; the getter only returns
   * the current value.
   */
  @Bindable
  protected TrackViewModel mTrackViewModel;

  @Bindable
  protected MapViewModel mViewModel;

  protected FragmentMapboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SLBottomSheet eventsBottomSheet, LayoutFullscreenMapButtonsBinding mapButtons,
      ConstraintLayout mapLayout, FragmentContainerView mapboxBannersLayout,
      AppCompatImageView starlineMapsLogo, Toolbar toolbar, SLBottomSheet trackBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsBottomSheet = eventsBottomSheet;
    this.mapButtons = mapButtons;
    this.mapLayout = mapLayout;
    this.mapboxBannersLayout = mapboxBannersLayout;
    this.starlineMapsLogo = starlineMapsLogo;
    this.toolbar = toolbar;
    this.trackBottomSheet = trackBottomSheet;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

  @Nullable
  public TrackViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_mapbox.
    return ViewDataBinding.<FragmentMapboxBinding>inflateInternal(inflater, R.layout.fragment_mapbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMapboxBinding>inflateInternal(inflater, R.layout.fragment_mapbox, null, false, component);
  }

  @NonNull
  public static FragmentMapboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_mapbox hierarchy; the cast assumes the
    // binding found for that layout is of this type.
    return (FragmentMapboxBinding)bind(component, view, R.layout.fragment_mapbox);
  }
}
