/*
 * Declares the binding for the payment-history screen. It exposes the toolbar, recycler and noData
 * views as public fields and holds a ParkingPayPaymentHistoryViewModel that subclasses set. The
 * static inflate and bind methods create or attach a binding for
 * fragment_parking_pay_payment_history, using the default binding component unless one is passed.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.paymenthistory.ParkingPayPaymentHistoryViewModel;

public abstract class FragmentParkingPayPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ParkingPayPaymentHistoryViewModel mViewModel;

  /**
   * The implementation calls this with views already cast from its bindings array.
   * _localFieldCount is the number of observed fields it tracks.
   */
  protected FragmentParkingPayPaymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView noData, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ParkingPayPaymentHistoryViewModel viewModel);

  @Nullable
  public ParkingPayPaymentHistoryViewModel getViewModel() {
    // Returns the last value stored by setViewModel, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentParkingPayPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentParkingPayPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_parking_pay_payment_history through the data binding runtime and returns
    // the binding it creates for that view.
    return ViewDataBinding.<FragmentParkingPayPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_payment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingPayPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_payment_history, null, false, component);
  }

  public static FragmentParkingPayPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayPaymentHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_parking_pay_payment_history.
    return (FragmentParkingPayPaymentHistoryBinding)bind(component, view, R.layout.fragment_parking_pay_payment_history);
  }
}
