/*
 * Abstract binding for the Google map screen. It exposes two bottom sheets, a banner container,
 * the map's ConstraintLayout, the toolbar and the binding of an included button layout. It carries
 * two bindable variables, a MapViewModel and a TrackViewModel, each written through an abstract
 * setter that a subclass implements and read back through a plain getter. The static inflate and
 * bind overloads resolve through ViewDataBinding to the concrete binding for
 * R.layout.fragment_google_map.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;
import ru.bravania.app.ui.bottomsheet.SLBottomSheet;

public abstract class FragmentGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final SLBottomSheet eventsBottomSheet;

  @NonNull
  public final FrameLayout googleMapBannersLayout;

  /**
   * A binding object for an included layout rather than a view; the included layout's own views
   * are reached through its fields.
   */
  @NonNull
  public final LayoutFullscreenMapButtonsBinding mapButtons;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SLBottomSheet trackBottomSheet;

  /**
   * Both variables are protected so the subclass stores into them directly; each stays null until
   * its setter runs.
   */
  @Bindable
  protected MapViewModel mViewModel;

  @Bindable
  protected TrackViewModel mTrackViewModel;

  /**
   * Views and the included binding arrive already cast, in this parameter order; _localFieldCount
   * is the number of observed fields the subclass tracks.
   */
  protected FragmentGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SLBottomSheet eventsBottomSheet, FrameLayout googleMapBannersLayout,
      LayoutFullscreenMapButtonsBinding mapButtons, ConstraintLayout mapLayout, Toolbar toolbar,
      SLBottomSheet trackBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsBottomSheet = eventsBottomSheet;
    this.googleMapBannersLayout = googleMapBannersLayout;
    this.mapButtons = mapButtons;
    this.mapLayout = mapLayout;
    this.toolbar = toolbar;
    this.trackBottomSheet = trackBottomSheet;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Set independently of setViewModel; the annotation permits null.
   */
  public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

  @Nullable
  public TrackViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is not attached to any
    // container.
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, null, false, component);
  }

  public static FragmentGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (FragmentGoogleMapBinding)bind(component, view, R.layout.fragment_google_map);
  }
}
