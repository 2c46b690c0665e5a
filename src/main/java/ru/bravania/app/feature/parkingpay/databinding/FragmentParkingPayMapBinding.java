/*
 * Gives typed access to the views of the fragment_parking_pay_map layout: a map view, a toolbar, a
 * findCar image view and seven SLBottomSheet fields. It also holds two bound variables, a
 * ParkingPayMapViewModel and a ParkingPayFeatureViewModel. The constructor only stores the view
 * references it receives, and both setters are abstract, so locating views and applying the
 * variables is up to a concrete subclass. Each inflate and bind overload ends in a ViewDataBinding
 * call with this layout's resource id. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import org.maplibre.android.maps.MapView;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;
import ru.bravania.app.ui.bottomsheet.SLBottomSheet;

public abstract class FragmentParkingPayMapBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView findCar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SLBottomSheet noAvailableZonesBottomSheet;

  @NonNull
  public final SLBottomSheet sessionInProgressBottomSheet;

  @NonNull
  public final SLBottomSheet sessionProlongBottomSheet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SLBottomSheet zoneDetectionFailedBottomSheet;

  @NonNull
  public final SLBottomSheet zoneNotFoundBottomSheet;

  @NonNull
  public final SLBottomSheet zoneNotSelectedBottomSheet;

  @NonNull
  public final SLBottomSheet zoneSelectedBottomSheet;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected ParkingPayMapViewModel mViewModel;

  /**
   * Kept apart from mViewModel and set through its own setter; null until that setter runs.
   */
  @Bindable
  protected ParkingPayFeatureViewModel mFeatureViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored unchanged in
   * its final field, so callers must pass them in this declared order.
   */
  protected FragmentParkingPayMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView findCar, MapView mapView, SLBottomSheet noAvailableZonesBottomSheet,
      SLBottomSheet sessionInProgressBottomSheet, SLBottomSheet sessionProlongBottomSheet,
      Toolbar toolbar, SLBottomSheet zoneDetectionFailedBottomSheet,
      SLBottomSheet zoneNotFoundBottomSheet, SLBottomSheet zoneNotSelectedBottomSheet,
      SLBottomSheet zoneSelectedBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findCar = findCar;
    this.mapView = mapView;
    this.noAvailableZonesBottomSheet = noAvailableZonesBottomSheet;
    this.sessionInProgressBottomSheet = sessionInProgressBottomSheet;
    this.sessionProlongBottomSheet = sessionProlongBottomSheet;
    this.toolbar = toolbar;
    this.zoneDetectionFailedBottomSheet = zoneDetectionFailedBottomSheet;
    this.zoneNotFoundBottomSheet = zoneNotFoundBottomSheet;
    this.zoneNotSelectedBottomSheet = zoneNotSelectedBottomSheet;
    this.zoneSelectedBottomSheet = zoneSelectedBottomSheet;
  }

  public abstract void setViewModel(@Nullable ParkingPayMapViewModel viewModel);

  @Nullable
  public ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the annotation allows null.
   */
  public abstract void setFeatureViewModel(@Nullable ParkingPayFeatureViewModel featureViewModel);

  @Nullable
  public ParkingPayFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  /**
   * With attachToRoot false, the optional parent only supplies layout parameters to the inflated
   * root.
   */
  @NonNull
  public static FragmentParkingPayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentParkingPayMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentParkingPayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentParkingPayMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_map, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentParkingPayMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParkingPayMapBinding)bind(component, view, R.layout.fragment_parking_pay_map);
  }
}
