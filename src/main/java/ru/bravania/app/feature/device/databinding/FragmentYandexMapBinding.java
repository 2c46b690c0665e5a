/*
 * Data binding for the map fragment's layout. It keeps a final reference to each view with an id
 * in that layout and two nullable view models, one for the map and one for the track. Instances
 * come from the static inflate and bind methods, which pass the layout resource to the
 * ViewDataBinding helpers. A concrete subclass supplies the two abstract setters. Included layouts
 * are exposed as their own binding types, not as plain views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.TrackViewModel;

public abstract class FragmentYandexMapBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bannersLayout;

  @NonNull
  public final ConstraintLayout carInfoLayout;

  @NonNull
  public final AppCompatTextView carName;

  @NonNull
  public final AppCompatTextView coordinateType1;

  @NonNull
  public final AppCompatTextView coordinateType2;

  @NonNull
  public final ConstraintLayout copyDeviceCoordinates;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final ImageView createRoute;

  /**
   * The included event-history layout is held as its binding, so its child views are reached
   * through this object rather than directly.
   */
  @NonNull
  public final LayoutEventHistoryBinding eventHistoryLayout;

  @NonNull
  public final SimpleDraweeView findCar;

  @NonNull
  public final ImageButton findMe;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final ImageButton period;

  @NonNull
  public final ConstraintLayout routeToCar;

  @NonNull
  public final LinearLayout sideButtonsWrapper;

  @NonNull
  public final ImageButton speedTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton trackEvents;

  @NonNull
  public final ImageButton trackPickerAnchorView;

  @NonNull
  public final TrackPickerBinding trackPickerLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView yandexLogo;

  /**
   * Only typed as View here, so any map-specific call on it needs a cast first.
   */
  @NonNull
  public final View yandexMapView;

  @Bindable
  protected MapViewModel mViewModel;

  @Bindable
  protected TrackViewModel mTrackViewModel;

  protected FragmentYandexMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bannersLayout, ConstraintLayout carInfoLayout,
      AppCompatTextView carName, AppCompatTextView coordinateType1,
      AppCompatTextView coordinateType2, ConstraintLayout copyDeviceCoordinates,
      ImageView copyImage, ImageView createRoute, LayoutEventHistoryBinding eventHistoryLayout,
      SimpleDraweeView findCar, ImageButton findMe, ConstraintLayout mapLayout,
      ImageButton period, ConstraintLayout routeToCar, LinearLayout sideButtonsWrapper,
      ImageButton speedTime, Toolbar toolbar, ImageButton trackEvents,
      ImageButton trackPickerAnchorView, TrackPickerBinding trackPickerLayout, View view,
      ImageView yandexLogo, View yandexMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannersLayout = bannersLayout;
    this.carInfoLayout = carInfoLayout;
    this.carName = carName;
    this.coordinateType1 = coordinateType1;
    this.coordinateType2 = coordinateType2;
    this.copyDeviceCoordinates = copyDeviceCoordinates;
    this.copyImage = copyImage;
    this.createRoute = createRoute;
    this.eventHistoryLayout = eventHistoryLayout;
    this.findCar = findCar;
    this.findMe = findMe;
    this.mapLayout = mapLayout;
    this.period = period;
    this.routeToCar = routeToCar;
    this.sideButtonsWrapper = sideButtonsWrapper;
    this.speedTime = speedTime;
    this.toolbar = toolbar;
    this.trackEvents = trackEvents;
    this.trackPickerAnchorView = trackPickerAnchorView;
    this.trackPickerLayout = trackPickerLayout;
    this.view = view;
    this.yandexLogo = yandexLogo;
    this.yandexMapView = yandexMapView;
  }

  /**
   * Abstract. Subclasses decide how the model is stored and how rebinding is scheduled. Null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

  @Nullable
  public TrackViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout params for the inflated view.
   */
  @NonNull
  public static FragmentYandexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYandexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The static generic call tells inflateInternal which binding type to return for this layout.
    return ViewDataBinding.<FragmentYandexMapBinding>inflateInternal(inflater, R.layout.fragment_yandex_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYandexMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYandexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument form, with a null root and attachToRoot forced to false.
    return ViewDataBinding.<FragmentYandexMapBinding>inflateInternal(inflater, R.layout.fragment_yandex_map, null, false, component);
  }

  /**
   * Wraps an already inflated view. That view must be the root of this layout for the lookup to
   * yield this binding type.
   */
  public static FragmentYandexMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYandexMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, and the cast narrows it to this class.
    return (FragmentYandexMapBinding)bind(component, view, R.layout.fragment_yandex_map);
  }
}
