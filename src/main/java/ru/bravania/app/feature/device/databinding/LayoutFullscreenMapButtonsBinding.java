/*
 * Gives typed access to the fullscreen map buttons layout: twelve final view references and two
 * independent bindable variables, a MapViewModel and a TrackViewModel. Each variable has a getter
 * here and an abstract setter that a subclass must supply. All inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_fullscreen_map_buttons. The short
 * forms pass DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then set one or
 * both view models before the buttons reflect any state.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;

@SuppressWarnings("unused")
public abstract class LayoutFullscreenMapButtonsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout events;

  /**
   * A Fresco SimpleDraweeView rather than an image button like its neighbours, so its image goes
   * through Fresco's loading pipeline.
   */
  @NonNull
  public final SimpleDraweeView findCar;

  @NonNull
  public final AppCompatImageButton findMe;

  @NonNull
  public final AppCompatImageButton layers;

  @NonNull
  public final AppCompatImageButton period;

  @NonNull
  public final LinearLayout sideButtonsWrapper;

  @NonNull
  public final AppCompatImageButton speedTime;

  @NonNull
  public final AppCompatImageButton trackEvents;

  /**
   * Kept as a view reference of its own, so callers can position other UI relative to this button.
   */
  @NonNull
  public final AppCompatImageButton trackPickerAnchorView;

  @NonNull
  public final FrameLayout trafficScoreLayout;

  @NonNull
  public final ProgressBar trafficScoreProgress;

  @NonNull
  public final AppCompatTextView trafficScoreText;

  @Bindable
  protected MapViewModel mViewModel;

  @Bindable
  protected TrackViewModel mTrackViewModel;

  /**
   * Views arrive in the same order the fields are declared. A subclass must keep this order: seven
   * of them are AppCompatImageButtons and two are FrameLayouts, so a swap would still compile but
   * wire the wrong view.
   */
  protected LayoutFullscreenMapButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout events, SimpleDraweeView findCar,
      AppCompatImageButton findMe, AppCompatImageButton layers, AppCompatImageButton period,
      LinearLayout sideButtonsWrapper, AppCompatImageButton speedTime,
      AppCompatImageButton trackEvents, AppCompatImageButton trackPickerAnchorView,
      FrameLayout trafficScoreLayout, ProgressBar trafficScoreProgress,
      AppCompatTextView trafficScoreText) {
    // The local field count comes from the subclass and sets how many observable fields it can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.events = events;
    this.findCar = findCar;
    this.findMe = findMe;
    this.layers = layers;
    this.period = period;
    this.sideButtonsWrapper = sideButtonsWrapper;
    this.speedTime = speedTime;
    this.trackEvents = trackEvents;
    this.trackPickerAnchorView = trackPickerAnchorView;
    this.trafficScoreLayout = trafficScoreLayout;
    this.trafficScoreProgress = trafficScoreProgress;
    this.trafficScoreText = trafficScoreText;
  }

  /**
   * Setting this view model leaves mTrackViewModel untouched; either may be null while the other
   * is set.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel: the subclass pairs storing the value with
   * scheduling a rebind.
   */
  public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

  @Nullable
  public TrackViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  @NonNull
  public static LayoutFullscreenMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the new tree is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutFullscreenMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFullscreenMapButtonsBinding>inflateInternal(inflater, R.layout.layout_fullscreen_map_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFullscreenMapButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutFullscreenMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<LayoutFullscreenMapButtonsBinding>inflateInternal(inflater, R.layout.layout_fullscreen_map_buttons, null, false, component);
  }

  @NonNull
  public static LayoutFullscreenMapButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutFullscreenMapButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_fullscreen_map_buttons.
    return (LayoutFullscreenMapButtonsBinding)bind(component, view, R.layout.layout_fullscreen_map_buttons);
  }
}
