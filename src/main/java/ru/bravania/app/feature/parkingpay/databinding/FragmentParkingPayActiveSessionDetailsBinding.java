/*
 * Holds the views of the active-session details screen together with the two view models they
 * display. A subclass fills in the final view fields through the constructor, including a nested
 * binding for the auto-stop block, and implements the two setters that store a view model and
 * schedule a rebind. The static inflate methods create an instance from the layout resource, and
 * bind attaches one to a view tree that is already inflated. Both getters return null until the
 * matching setter has been called.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModel;

public abstract class FragmentParkingPayActiveSessionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final LayoutParkingPayAutoStopBinding autoStopLayout;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView cardDesc;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatTextView priceCalculationDesc;

  @NonNull
  public final AppCompatTextView priceDesc;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read by getViewModel, so it stays null until a
   * caller sets it.
   */
  @Bindable
  protected ActiveSessionDetailsViewModel mViewModel;

  /**
   * Passed on to the nested auto-stop binding by the subclass rather than shown in this layout's
   * own views.
   */
  @Bindable
  protected ParkingPayFeatureViewModel mFeatureViewModel;

  /**
   * Each view reference arrives already resolved from the inflated tree, so the fields never need
   * a lookup and are never reassigned.
   */
  protected FragmentParkingPayActiveSessionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout address,
      LayoutParkingPayAutoStopBinding autoStopLayout, ConstraintLayout card,
      AppCompatTextView cardDesc, AppCompatImageView cardImage, AppCompatTextView cardTitle,
      AppCompatTextView priceCalculationDesc, AppCompatTextView priceDesc,
      ConstraintLayout priceLayout, AppCompatTextView priceTitle, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields, which is indexed by the
    // ids that the subclass later passes to onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.autoStopLayout = autoStopLayout;
    this.card = card;
    this.cardDesc = cardDesc;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.priceCalculationDesc = priceCalculationDesc;
    this.priceDesc = priceDesc;
    this.priceLayout = priceLayout;
    this.priceTitle = priceTitle;
    this.toolbar = toolbar;
  }

  /**
   * The subclass must store the value in mViewModel and request a rebind; assigning the field
   * directly would leave the views stale.
   */
  public abstract void setViewModel(@Nullable ActiveSessionDetailsViewModel viewModel);

  @Nullable
  public ActiveSessionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable ParkingPayFeatureViewModel featureViewModel);

  @Nullable
  public ParkingPayFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentParkingPayActiveSessionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any binding adapters that need a
    // component instance resolve against that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayActiveSessionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the tree stays detached.
    return ViewDataBinding.<FragmentParkingPayActiveSessionDetailsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_active_session_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingPayActiveSessionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayActiveSessionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // container until the caller adds it to one.
    return ViewDataBinding.<FragmentParkingPayActiveSessionDetailsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_active_session_details, null, false, component);
  }

  public static FragmentParkingPayActiveSessionDetailsBinding bind(@NonNull View view) {
    // The view must be the root of this layout. The result comes from the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayActiveSessionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, so the cast relies on this layout
    // always producing this binding type.
    return (FragmentParkingPayActiveSessionDetailsBinding)bind(component, view, R.layout.fragment_parking_pay_active_session_details);
  }
}
