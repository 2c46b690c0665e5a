/*
 * Base binding for the parking session total-price layout. It holds only the
 * ParkingPayMapViewModel slot and declares no view fields. Its inflate and bind factories create
 * or wrap a binding for layout_parking_session_total_price, and a subclass supplies setViewModel.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutParkingSessionTotalPriceBinding extends ViewDataBinding {

  /**
   * Written by a subclass's setViewModel and returned by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel mViewModel;

  protected LayoutParkingSessionTotalPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, so code reaches the layout only through the binding's root.
    // _localFieldCount is the number of LiveData slots the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel);

  @Nullable
  public ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutParkingSessionTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParkingSessionTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingSessionTotalPriceBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_total_price, null, false, component);
  }

  @NonNull
  public static LayoutParkingSessionTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParkingSessionTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the new
    // view and the view is not added to it.
    return ViewDataBinding.<LayoutParkingSessionTotalPriceBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_total_price, root, attachToRoot, component);
  }

  public static LayoutParkingSessionTotalPriceBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutParkingSessionTotalPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // layout_parking_session_total_price.
    return (LayoutParkingSessionTotalPriceBinding)bind(component, view, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_total_price);
  }
}
