/*
 * Holds the text view and the view model for the beacon M13 IMEI request layout. inflate creates
 * the views from R.layout.fragment_wiz_beacon_m13_request_imei, and bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component on.
 * The subclass implements setViewModel.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewModel;

public abstract class FragmentWizBeaconM13RequestImeiBinding extends ViewDataBinding {
  /**
   * Text view taken from the layout.
   */
  @NonNull
  public final AppCompatTextView infoView2;

  /**
   * Null until the subclass's setViewModel stores a view model; getViewModel returns it as it is.
   */
  @Bindable
  protected BeaconM13RequestImeiViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentWizBeaconM13RequestImeiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView infoView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView2 = infoView2;
  }

  public abstract void setViewModel(@Nullable BeaconM13RequestImeiViewModel viewModel);

  @Nullable
  public BeaconM13RequestImeiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconM13RequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13RequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentWizBeaconM13RequestImeiBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_request_imei, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconM13RequestImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13RequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<FragmentWizBeaconM13RequestImeiBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_request_imei, null, false, component);
  }

  @NonNull
  public static FragmentWizBeaconM13RequestImeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13RequestImeiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout's id and casts the result to this binding type.
    return (FragmentWizBeaconM13RequestImeiBinding)bind(component, view, R.layout.fragment_wiz_beacon_m13_request_imei);
  }
}
