/*
 * Declares the typed view holder for the parking session info screen: one final field per layout
 * view that callers need, plus a bindable slot for the ParkingPaySessionInfoViewModel. Instances
 * come from the static inflate and bind factories, which pass the fixed layout resource to the
 * data binding library. The object they return is a concrete subclass that fills these fields
 * through the protected constructor and implements setViewModel. Callers then read the views
 * directly and attach a view model to drive their contents.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.sessioninfo.ParkingPaySessionInfoViewModel;

/**
 * Callers depend only on these view fields and the view model accessors. Change tracking and
 * rebinding live in the subclass.
 */
public abstract class FragmentParkingPaySessionInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a holder can cache it for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatTextView carDesc;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final AppCompatTextView carTitle;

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

  /**
   * Held only as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View hint;

  @NonNull
  public final AppCompatTextView parkingAddressDesc;

  @NonNull
  public final ConstraintLayout parkingAddressLayout;

  @NonNull
  public final AppCompatTextView parkingAddressTitle;

  @NonNull
  public final LinearLayout parkingData;

  @NonNull
  public final AppCompatTextView parkingDurationDesc;

  @NonNull
  public final ConstraintLayout parkingDurationLayout;

  @NonNull
  public final AppCompatTextView parkingDurationTitle;

  @NonNull
  public final AppCompatTextView parkingZoneDesc;

  @NonNull
  public final ConstraintLayout parkingZoneLayout;

  @NonNull
  public final AppCompatTextView parkingZoneTitle;

  @NonNull
  public final MaterialButton receipt;

  @NonNull
  public final AppCompatTextView timeDesc;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final MaterialButton toMainScreen;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView totalCostDesc;

  @NonNull
  public final ConstraintLayout totalCostLayout;

  @NonNull
  public final AppCompatTextView totalCostTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
   * view model is attached.
   */
  @Bindable
  protected ParkingPaySessionInfoViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields are declared. A subclass must pass them in
   * exactly this order: many share the type AppCompatTextView or ConstraintLayout, so a swap would
   * still compile and silently bind the wrong view. _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  protected FragmentParkingPaySessionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView carDesc, ConstraintLayout carLayout,
      AppCompatTextView carTitle, AppCompatTextView costDesc, ConstraintLayout costLayout,
      AppCompatTextView costTitle, AppCompatTextView ensureCorrectData,
      AppCompatTextView feeDesc, ConstraintLayout feeLayout, AppCompatTextView feeTitle,
      View hint, AppCompatTextView parkingAddressDesc,
      ConstraintLayout parkingAddressLayout, AppCompatTextView parkingAddressTitle,
      LinearLayout parkingData, AppCompatTextView parkingDurationDesc,
      ConstraintLayout parkingDurationLayout, AppCompatTextView parkingDurationTitle,
      AppCompatTextView parkingZoneDesc, ConstraintLayout parkingZoneLayout,
      AppCompatTextView parkingZoneTitle, MaterialButton receipt, AppCompatTextView timeDesc,
      ConstraintLayout timeLayout, AppCompatTextView timeTitle, MaterialButton toMainScreen,
      MaterialToolbar toolbar, AppCompatTextView totalCostDesc, ConstraintLayout totalCostLayout,
      AppCompatTextView totalCostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDesc = carDesc;
    this.carLayout = carLayout;
    this.carTitle = carTitle;
    this.costDesc = costDesc;
    this.costLayout = costLayout;
    this.costTitle = costTitle;
    this.ensureCorrectData = ensureCorrectData;
    this.feeDesc = feeDesc;
    this.feeLayout = feeLayout;
    this.feeTitle = feeTitle;
    this.hint = hint;
    this.parkingAddressDesc = parkingAddressDesc;
    this.parkingAddressLayout = parkingAddressLayout;
    this.parkingAddressTitle = parkingAddressTitle;
    this.parkingData = parkingData;
    this.parkingDurationDesc = parkingDurationDesc;
    this.parkingDurationLayout = parkingDurationLayout;
    this.parkingDurationTitle = parkingDurationTitle;
    this.parkingZoneDesc = parkingZoneDesc;
    this.parkingZoneLayout = parkingZoneLayout;
    this.parkingZoneTitle = parkingZoneTitle;
    this.receipt = receipt;
    this.timeDesc = timeDesc;
    this.timeLayout = timeLayout;
    this.timeTitle = timeTitle;
    this.toMainScreen = toMainScreen;
    this.toolbar = toolbar;
    this.totalCostDesc = totalCostDesc;
    this.totalCostLayout = totalCostLayout;
    this.totalCostTitle = totalCostTitle;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ParkingPaySessionInfoViewModel viewModel);

  @Nullable
  public ParkingPaySessionInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. attachToRoot decides whether the
   * inflated layout is added to root.
   */
  @NonNull
  public static FragmentParkingPaySessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPaySessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the same layout resource, whatever the caller passes.
    return ViewDataBinding.<FragmentParkingPaySessionInfoBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_session_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingPaySessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPaySessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is left detached and no
    // container supplies its layout params.
    return ViewDataBinding.<FragmentParkingPaySessionInfoBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_session_info, null, false, component);
  }

  public static FragmentParkingPaySessionInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPaySessionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed alongside the view, and the result is cast to this type. The view
    // must therefore be the root of this layout.
    return (FragmentParkingPaySessionInfoBinding)bind(component, view, R.layout.fragment_parking_pay_session_info);
  }
}
