/*
 * Declares the binding for the payment buttons layout: minus and plus one-hour image buttons,
 * their ConstraintLayout container, the pay MaterialButton and a nullable view model. Static
 * factories inflate layout_pay_buttons or bind an existing view, and overloads without a component
 * forward DataBindingUtil's default component to the deprecated ones. setViewModel is left to the
 * implementing class, while getViewModel returns the stored field.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutPayButtonsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton minusOneHour;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parkingDurationButtons;
  @NonNull
  public final com.google.android.material.button.MaterialButton pay;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton plusOneHour;
  /**
   * Set only through the subclass's setViewModel; until then it is null, so getViewModel may
   * return null.
   */
  @Nullable
  @Bindable
  protected ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel mViewModel;

  // init
  protected LayoutPayButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton minusOneHour,
      ConstraintLayout parkingDurationButtons,
      MaterialButton pay,
      AppCompatImageButton plusOneHour) {
    // The fields are assigned after super from views the subclass resolves, and being final they
    // never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.minusOneHour = minusOneHour;
    this.parkingDurationButtons = parkingDurationButtons;
    this.pay = pay;
    this.plusOneHour = plusOneHour;
  }
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel);
  @Nullable
  public ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static LayoutPayButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is attached to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPayButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPayButtonsBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_pay_buttons, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutPayButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPayButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view with no parent, for the caller to add.
    return ViewDataBinding.<LayoutPayButtonsBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_pay_buttons, null, false, component);
  }
  @NonNull
  public static LayoutPayButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPayButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from layout_pay_buttons.
    return (LayoutPayButtonsBinding)bind(component, view, ru.bravania.app.feature.parkingpay.R.layout.layout_pay_buttons);
  }
}
