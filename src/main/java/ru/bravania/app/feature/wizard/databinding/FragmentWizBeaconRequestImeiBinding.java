/*
 * Base type for an IMEI-request screen binding. It exposes one text view, infoView2, and the bound
 * view model. Its static factories either inflate the layout or attach to an existing view, and
 * all of them use the same layout resource. The subclass implements setViewModel, which stores the
 * model in mViewModel and schedules a rebind, and getViewModel reads that field back.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.annotation.SuppressLint;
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
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewModel;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class FragmentWizBeaconRequestImeiBinding extends ViewDataBinding {

  public final AppCompatTextView infoView2;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is supplied.
   */
  @Bindable
  protected BeaconRequestImeiViewModel mViewModel;

  /**
   * The subclass passes in the text view already located, so callers reach it through the field
   * rather than by id lookup.
   */
  protected FragmentWizBeaconRequestImeiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView infoView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView2 = infoView2;
  }

  public abstract void setViewModel(@Nullable BeaconRequestImeiViewModel viewModel);

  @Nullable
  public BeaconRequestImeiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconRequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component, so the non-deprecated overloads differ
    // only in whether a parent is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconRequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconRequestImeiBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_request_imei, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconRequestImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconRequestImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentWizBeaconRequestImeiBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_request_imei, null, false, component);
  }

  public static FragmentWizBeaconRequestImeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconRequestImeiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type; the view passed in is expected to be the root of
    // the IMEI-request layout.
    return (FragmentWizBeaconRequestImeiBinding)bind(component, view, R.layout.fragment_wiz_beacon_request_imei);
  }
}
