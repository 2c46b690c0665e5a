/*
 * Declares the binding type for the parking-pay settings layout. It holds one final reference per
 * named view in R.layout.fragment_parking_pay_settings, plus the bindable settings view model, and
 * offers static factories that either inflate that layout or bind an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the short overloads
 * supply DataBindingUtil.getDefaultComponent() as the component. Pushing the view model into the
 * views is left to a subclass through the abstract setViewModel.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsViewModel;

public abstract class FragmentParkingPaySettingsBinding extends ViewDataBinding {
  /**
   * Views are stored once in the constructor and never reassigned. In the subclass, the three
   * SwitchCompat fields show settings state and the ConstraintLayout and FrameLayout rows are the
   * clickable areas.
   */
  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final SwitchCompat historySwitch;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final AppCompatTextView informingTitle;

  @NonNull
  public final ConstraintLayout mainScreenIndicationLayout;

  @NonNull
  public final SwitchCompat mainScreenIndicationSwitch;

  @NonNull
  public final AppCompatTextView mainScreenIndicationTitle;

  @NonNull
  public final AppCompatTextView parkingPayCabinetInfo;

  @NonNull
  public final FrameLayout parkingPayCabinetLayout;

  @NonNull
  public final AppCompatTextView parkingPayCabinetTitle;

  @NonNull
  public final AppCompatTextView parkingPayCarDataInfo;

  @NonNull
  public final FrameLayout parkingPayCarDataLayout;

  @NonNull
  public final AppCompatTextView parkingPayCarDataTitle;

  @NonNull
  public final ConstraintLayout pushNotificationsLayout;

  @NonNull
  public final SwitchCompat pushNotificationsSwitch;

  @NonNull
  public final AppCompatTextView pushNotificationsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass setViewModel and returned by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ParkingPaySettingsViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this order, and _localFieldCount is handed to
   * ViewDataBinding as the number of observed slots the subclass uses.
   */
  protected FragmentParkingPaySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout historyLayout, SwitchCompat historySwitch,
      AppCompatTextView historyTitle, AppCompatTextView informingTitle,
      ConstraintLayout mainScreenIndicationLayout, SwitchCompat mainScreenIndicationSwitch,
      AppCompatTextView mainScreenIndicationTitle, AppCompatTextView parkingPayCabinetInfo,
      FrameLayout parkingPayCabinetLayout, AppCompatTextView parkingPayCabinetTitle,
      AppCompatTextView parkingPayCarDataInfo, FrameLayout parkingPayCarDataLayout,
      AppCompatTextView parkingPayCarDataTitle, ConstraintLayout pushNotificationsLayout,
      SwitchCompat pushNotificationsSwitch, AppCompatTextView pushNotificationsTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.historySwitch = historySwitch;
    this.historyTitle = historyTitle;
    this.informingTitle = informingTitle;
    this.mainScreenIndicationLayout = mainScreenIndicationLayout;
    this.mainScreenIndicationSwitch = mainScreenIndicationSwitch;
    this.mainScreenIndicationTitle = mainScreenIndicationTitle;
    this.parkingPayCabinetInfo = parkingPayCabinetInfo;
    this.parkingPayCabinetLayout = parkingPayCabinetLayout;
    this.parkingPayCabinetTitle = parkingPayCabinetTitle;
    this.parkingPayCarDataInfo = parkingPayCarDataInfo;
    this.parkingPayCarDataLayout = parkingPayCarDataLayout;
    this.parkingPayCarDataTitle = parkingPayCarDataTitle;
    this.pushNotificationsLayout = pushNotificationsLayout;
    this.pushNotificationsSwitch = pushNotificationsSwitch;
    this.pushNotificationsTitle = pushNotificationsTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; in the implementation
   * shown, null leaves every switch unchecked.
   */
  public abstract void setViewModel(@Nullable ParkingPaySettingsViewModel viewModel);

  @Nullable
  public ParkingPaySettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root using the default component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentParkingPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; every inflation path with a parent
   * converges here.
   */
  @Deprecated
  @NonNull
  public static FragmentParkingPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingPaySettingsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static FragmentParkingPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParkingPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingPaySettingsBinding>inflateInternal(inflater, R.layout.fragment_parking_pay_settings, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentParkingPaySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPaySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentParkingPaySettingsBinding)bind(component, view, R.layout.fragment_parking_pay_settings);
  }
}
