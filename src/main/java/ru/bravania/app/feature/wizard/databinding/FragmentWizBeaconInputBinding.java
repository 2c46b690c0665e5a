/*
 * Abstract data-binding class for the beacon input layout. It exposes the name, IMEI and phone
 * edit fields with their TextInputLayout wrappers as final public fields, and it holds the
 * BeaconInputViewModel variable. The implementation supplies the views through the constructor and
 * stores the view model through setViewModel; getViewModel returns what was stored. The static
 * inflate and bind overloads use DataBindingUtil's default component when none is given.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.input.BeaconInputViewModel;

public abstract class FragmentWizBeaconInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText imeiEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputLayout wizInputImei;

  @NonNull
  public final TextInputLayout wizInputName;

  @NonNull
  public final TextInputLayout wizInputPhone;

  @Bindable
  protected BeaconInputViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from its mapped view array.
   */
  protected FragmentWizBeaconInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText imeiEdit, TextInputEditText nameEdit,
      TextInputEditText phoneEdit, TextInputLayout wizInputImei, TextInputLayout wizInputName,
      TextInputLayout wizInputPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imeiEdit = imeiEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.wizInputImei = wizInputImei;
    this.wizInputName = wizInputName;
    this.wizInputPhone = wizInputPhone;
  }

  /**
   * The implementation stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BeaconInputViewModel viewModel);

  @Nullable
  public BeaconInputViewModel getViewModel() {
    // May be null before setViewModel is called, or after null has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizBeaconInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_input, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWizBeaconInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizBeaconInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentWizBeaconInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_input, null, false, component);
  }

  public static FragmentWizBeaconInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentWizBeaconInputBinding)bind(component, view, R.layout.fragment_wiz_beacon_input);
  }
}
