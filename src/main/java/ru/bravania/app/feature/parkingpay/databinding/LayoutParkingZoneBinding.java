/*
 * Declares the binding for the parking zone layout: three text views for title, description and
 * address, a nullable view model, and static factories that inflate or bind the layout. Each
 * factory without a component passes DataBindingUtil's default component to its deprecated
 * counterpart, which resolves layout_parking_zone. getViewModel returns whatever the subclass
 * stored in setViewModel.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutParkingZoneBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView parkingZoneAddress;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView parkingZoneDesc;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView parkingZoneTitle;
  @Nullable
  @Bindable
  protected ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel mViewModel;

  // init
  protected LayoutParkingZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView parkingZoneAddress,
      AppCompatTextView parkingZoneDesc,
      AppCompatTextView parkingZoneTitle) {
    // The local field count is handed on so the subclass can observe that many LiveData fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingZoneAddress = parkingZoneAddress;
    this.parkingZoneDesc = parkingZoneDesc;
    this.parkingZoneTitle = parkingZoneTitle;
  }
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel);
  @Nullable
  public ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static LayoutParkingZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingZoneBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutParkingZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // applied by a parent here.
    return ViewDataBinding.<LayoutParkingZoneBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone, null, false, component);
  }
  @NonNull
  public static LayoutParkingZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from layout_parking_zone.
    return (LayoutParkingZoneBinding)bind(component, view, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone);
  }
}
