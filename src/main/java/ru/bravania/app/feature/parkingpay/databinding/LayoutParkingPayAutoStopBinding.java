/*
 * Declares the binding for the parking-pay auto-stop layout: an info image, a row
 * ConstraintLayout, a SwitchCompat and a title, plus a bindable ParkingPayFeatureViewModel. Its
 * static factories inflate or bind R.layout.layout_parking_pay_auto_stop, with the short overloads
 * supplying DataBindingUtil.getDefaultComponent(), and a subclass supplies setViewModel to push
 * the model into the views.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;

public abstract class LayoutParkingPayAutoStopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView parkingPayAutoStopInfoImage;

  @NonNull
  public final ConstraintLayout parkingPayAutoStopLayout;

  @NonNull
  public final SwitchCompat parkingPayAutoStopSwitch;

  @NonNull
  public final AppCompatTextView parkingPayAutoStopTitle;

  /**
   * Written by the subclass setViewModel and returned by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected ParkingPayFeatureViewModel mViewModel;

  /**
   * View arguments must come in this order, and subclasses fill them from their mapped views.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected LayoutParkingPayAutoStopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView parkingPayAutoStopInfoImage,
      ConstraintLayout parkingPayAutoStopLayout, SwitchCompat parkingPayAutoStopSwitch,
      AppCompatTextView parkingPayAutoStopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingPayAutoStopInfoImage = parkingPayAutoStopInfoImage;
    this.parkingPayAutoStopLayout = parkingPayAutoStopLayout;
    this.parkingPayAutoStopSwitch = parkingPayAutoStopSwitch;
    this.parkingPayAutoStopTitle = parkingPayAutoStopTitle;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; the annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable ParkingPayFeatureViewModel viewModel);

  @Nullable
  public ParkingPayFeatureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static LayoutParkingPayAutoStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; the inflate overloads that take a parent end
   * here.
   */
  @Deprecated
  @NonNull
  public static LayoutParkingPayAutoStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingPayAutoStopBinding>inflateInternal(inflater, R.layout.layout_parking_pay_auto_stop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutParkingPayAutoStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static LayoutParkingPayAutoStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingPayAutoStopBinding>inflateInternal(inflater, R.layout.layout_parking_pay_auto_stop, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static LayoutParkingPayAutoStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutParkingPayAutoStopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutParkingPayAutoStopBinding)bind(component, view, R.layout.layout_parking_pay_auto_stop);
  }
}
