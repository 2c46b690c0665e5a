/*
 * Declares the typed view fields and the two bindable view-model variables for the
 * session-in-progress bottom sheet, along with static entry points that either inflate its layout
 * or attach to an already-inflated view. Each entry point passes the layout resource id to the
 * ViewDataBinding base, which builds the concrete binding. Subclasses write the variables through
 * the abstract setters, and the getters read them back.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;

/**
 * Subclasses pass in the view instances through the constructor and decide what setting each
 * variable does.
 */
public abstract class LayoutSessionInProgressBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView paymentStatusArrow;

  @NonNull
  public final AppCompatTextView paymentStatusDesc;

  @NonNull
  public final ConstraintLayout paymentStatusLayout;

  @NonNull
  public final AppCompatImageView sessionDetailsArrow;

  @NonNull
  public final ConstraintLayout sessionDetailsLayout;

  @NonNull
  public final NestedScrollView sessionInProgressInfoLayout;

  /**
   * Holds the value last stored by the subclass's setter, and stays null until one is set.
   */
  @Bindable
  protected ParkingPayFeatureViewModel mFeatureViewModel;

  @Bindable
  protected ParkingPayMapViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the base class reserves for the
   * subclass's registrations.
   */
  protected LayoutSessionInProgressBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView paymentStatusArrow,
      AppCompatTextView paymentStatusDesc, ConstraintLayout paymentStatusLayout,
      AppCompatImageView sessionDetailsArrow, ConstraintLayout sessionDetailsLayout,
      NestedScrollView sessionInProgressInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentStatusArrow = paymentStatusArrow;
    this.paymentStatusDesc = paymentStatusDesc;
    this.paymentStatusLayout = paymentStatusLayout;
    this.sessionDetailsArrow = sessionDetailsArrow;
    this.sessionDetailsLayout = sessionDetailsLayout;
    this.sessionInProgressInfoLayout = sessionInProgressInfoLayout;
  }

  public abstract void setFeatureViewModel(@Nullable ParkingPayFeatureViewModel featureViewModel);

  @Nullable
  public ParkingPayFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  public abstract void setViewModel(@Nullable ParkingPayMapViewModel viewModel);

  @Nullable
  public ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSessionInProgressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionInProgressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSessionInProgressBottomSheetBinding>inflateInternal(inflater, R.layout.layout_session_in_progress_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionInProgressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionInProgressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so container layout parameters are not applied and the caller
    // must attach the root view itself.
    return ViewDataBinding.<LayoutSessionInProgressBottomSheetBinding>inflateInternal(inflater, R.layout.layout_session_in_progress_bottom_sheet, null, false, component);
  }

  public static LayoutSessionInProgressBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionInProgressBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from layout_session_in_progress_bottom_sheet; the
    // cast assumes the view came from this layout.
    return (LayoutSessionInProgressBottomSheetBinding)bind(component, view, R.layout.layout_session_in_progress_bottom_sheet);
  }
}
