/*
 * Typed access to the vision screen layout, which holds a video player with its controls, camera
 * and indicator lists, a gallery list with its own toolbar, and a no-data placeholder. It also
 * holds two bindable view models, one for the main vision state and one for the gallery. A
 * fragment inflates or binds through the static factories, then supplies both models through
 * setters that a concrete subclass implements. View fields are final and assigned once, in the
 * constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel;
import ru.bravania.app.feature.device.vision.main.VisionViewModel;
import ru.bravania.app.ui.PlayerControlView;

public abstract class FragmentVisionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cameras;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final AppCompatImageView dropArrow;

  @NonNull
  public final Toolbar galleryToolbar;

  @NonNull
  public final RecyclerView indicators;

  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final AppCompatImageView liveIndicator;

  @NonNull
  public final AppCompatImageView liveIndicatorText;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final AppCompatImageView noDataIcon;

  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final PlayerControlView playerControls;

  /**
   * Typed only as a plain View, so callers get no subclass-specific methods without casting.
   */
  @NonNull
  public final View playerInfo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout scrollingContainer;

  @NonNull
  public final ConstraintLayout scrollingContent;

  @NonNull
  public final AppCompatImageButton status;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through the subclass's setVisionViewModel, and null until that runs.
   */
  @Bindable
  protected VisionViewModel mVisionViewModel;

  /**
   * A separate slot for the gallery model, so the main and gallery models can be set or left null
   * independently.
   */
  @Bindable
  protected VisionGalleryViewModel mGalleryViewModel;

  /**
   * Takes three RecyclerViews (cameras, indicators, recyclerView) and two Toolbars
   * (galleryToolbar, toolbar) of the same types, so argument order alone tells them apart.
   */
  protected FragmentVisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cameras, ConstraintLayout container, CoordinatorLayout coordinator,
      AppCompatTextView device, AppCompatImageView dropArrow, Toolbar galleryToolbar,
      RecyclerView indicators, ConstraintLayout itemsContainer, AppCompatImageView liveIndicator,
      AppCompatImageView liveIndicatorText, LinearLayout noData, AppCompatImageView noDataIcon,
      AppCompatTextView noDataText, CardView playerContainer, PlayerControlView playerControls,
      View playerInfo, PlayerView playerView, RecyclerView recyclerView,
      AppBarLayout scrollingContainer, ConstraintLayout scrollingContent,
      AppCompatImageButton status, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameras = cameras;
    this.container = container;
    this.coordinator = coordinator;
    this.device = device;
    this.dropArrow = dropArrow;
    this.galleryToolbar = galleryToolbar;
    this.indicators = indicators;
    this.itemsContainer = itemsContainer;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorText = liveIndicatorText;
    this.noData = noData;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
    this.playerContainer = playerContainer;
    this.playerControls = playerControls;
    this.playerInfo = playerInfo;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
    this.scrollingContent = scrollingContent;
    this.status = status;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: storing the model and scheduling the view refresh belong to the concrete subclass.
   */
  public abstract void setVisionViewModel(@Nullable VisionViewModel visionViewModel);

  /**
   * Returns the last vision model set, or null.
   */
  @Nullable
  public VisionViewModel getVisionViewModel() {
    return mVisionViewModel;
  }

  /**
   * Independent of setVisionViewModel; each setter affects only its own model slot.
   */
  public abstract void setGalleryViewModel(@Nullable VisionGalleryViewModel galleryViewModel);

  /**
   * Returns the last gallery model set, or null.
   */
  @Nullable
  public VisionGalleryViewModel getGalleryViewModel() {
    return mGalleryViewModel;
  }

  @NonNull
  public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the deprecated overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.fragment_vision; attachToRoot controls whether
    // root receives the hierarchy.
    return ViewDataBinding.<FragmentVisionBinding>inflateInternal(inflater, R.layout.fragment_vision, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisionBinding>inflateInternal(inflater, R.layout.fragment_vision, null, false, component);
  }

  /**
   * For a view already inflated from fragment_vision; it wraps that view rather than creating new
   * ones.
   */
  public static FragmentVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisionBinding)bind(component, view, R.layout.fragment_vision);
  }
}
