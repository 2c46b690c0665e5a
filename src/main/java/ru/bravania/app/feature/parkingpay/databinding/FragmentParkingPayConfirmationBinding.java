/*
 * Holds the views of the parking payment confirmation screen: the toolbar, the pay button, the
 * rows of parkingData with a title and description for car, card, cost, fee, time, zone and zone
 * address, plus the two view models shown there. A subclass supplies the resolved views through
 * the constructor and implements the setters that store each view model and schedule a rebind. The
 * static inflate methods create an instance from the confirmation layout resource, and bind wraps
 * a tree that is already inflated. Both getters return null until the matching setter has run.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModel;

public abstract class FragmentParkingPayConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView carDesc;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final AppCompatTextView carTitle;

  @NonNull
  public final AppCompatTextView cardDesc;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatTextView costDesc;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final AppCompatTextView costTitle;

  @NonNull
  public final AppCompatTextView ensureCorrectData;

  @NonNull
  public final AppCompatTextView feeDesc;

  @NonNull
  public final ConstraintLayout feeLayout;

  @NonNull
  public final AppCompatTextView feeTitle;

  @NonNull
  public final LinearLayout parkingData;

  @NonNull
  public final AppCompatTextView parkingZoneAddressDesc;

  @NonNull
  public final ConstraintLayout parkingZoneAddressLayout;

  @NonNull
  public final AppCompatTextView parkingZoneAddressTitle;

  @NonNull
  public final AppCompatTextView parkingZoneDesc;

  @NonNull
  public final ConstraintLayout parkingZoneLayout;

  @NonNull
  public final AppCompatTextView parkingZoneTitle;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final AppCompatTextView timeDesc;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a caller sets
   * a confirmation view model.
   */
  @Bindable
  protected ParkingPayConfirmationViewModel mViewModel;

  /**
   * Stored next to mViewModel, so the layout's expressions can read feature-level state as well as
   * confirmation-level state.
   */
  @Bindable
  protected ParkingPayFeatureViewModel mFeatureViewModel;

  /**
   * All view references arrive already resolved, and each is stored once in a final field, so
   * views are never looked up at runtime.
   */
  protected FragmentParkingPayConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView carDesc, ConstraintLayout carLayout,
      AppCompatTextView carTitle, AppCompatTextView cardDesc, ConstraintLayout cardLayout,
      AppCompatTextView cardTitle, AppCompatTextView costDesc, ConstraintLayout costLayout,
      AppCompatTextView costTitle, AppCompatTextView ensureCorrectData, AppCompatTextView feeDesc,
      ConstraintLayout feeLayout, AppCompatTextView feeTitle, LinearLayout parkingData,
      AppCompatTextView parkingZoneAddressDesc, ConstraintLayout parkingZoneAddressLayout,
      AppCompatTextView parkingZoneAddressTitle, AppCompatTextView parkingZoneDesc,
      ConstraintLayout parkingZoneLayout, AppCompatTextView parkingZoneTitle, MaterialButton pay,
      AppCompatTextView timeDesc, ConstraintLayout timeLayout, AppCompatTextView timeTitle,
      Toolbar toolbar) {
    // The base class uses _localFieldCount to size its table of observed fields, which must match
    // the observed fields that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.carDesc = carDesc;
    this.carLayout = carLayout;
    this.carTitle = carTitle;
    this.cardDesc = cardDesc;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.costDesc = costDesc;
    this.costLayout = costLayout;
    this.costTitle = costTitle;
    this.ensureCorrectData = ensureCorrectData;
    this.feeDesc = feeDesc;
    this.feeLayout = feeLayout;
    this.feeTitle = feeTitle;
    this.parkingData = parkingData;
    this.parkingZoneAddressDesc = parkingZoneAddressDesc;
    this.parkingZoneAddressLayout = parkingZoneAddressLayout;
    this.parkingZoneAddressTitle = parkingZoneAddressTitle;
    this.parkingZoneDesc = parkingZoneDesc;
    this.parkingZoneLayout = parkingZoneLayout;
    this.parkingZoneTitle = parkingZoneTitle;
    this.pay = pay;
    this.timeDesc = timeDesc;
    this.timeLayout = timeLayout;
    this.timeTitle = timeTitle;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must assign mViewModel and request a rebind; otherwise the views keep
   * showing the previous model.
   */
  public abstract void setViewModel(@Nullable ParkingPayConfirmationViewModel viewModel);

  @Nullable
  public ParkingPayConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, an implementation must store the value in mFeatureViewModel and schedule
   * a rebind for the change to appear.
   */
  public abstract void setFeatureViewModel(@Nullable ParkingPayFeatureViewModel featureViewModel);

  @Nullable
  public ParkingPayFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentParkingPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which any adapters needing a component instance
    // are resolved against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller is responsible
    // for adding the returned root view.
    return ViewDataBinding.<FragmentParkingPayConfirmationBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so it inflates detached and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view has no container layout params until the
    // caller places it in a parent.
    return ViewDataBinding.<FragmentParkingPayConfirmationBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_confirmation, null, false, component);
  }

  public static FragmentParkingPayConfirmationBinding bind(@NonNull View view) {
    // The view passed in must be the root of the confirmation layout. The result uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id always yields this binding type; a view from a
    // different layout would not produce one.
    return (FragmentParkingPayConfirmationBinding)bind(component, view, R.layout.fragment_parking_pay_confirmation);
  }
}
