/*
 * Holds the views and the view model for the beacon M13 input layout: three text input layouts,
 * each with its edit field. Callers get an instance through inflate, which inflates
 * R.layout.fragment_wiz_beacon_m13_input, or through bind on a view that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component on to the overload that
 * takes one. The concrete subclass implements setViewModel and keeps these fields in step with the
 * view model.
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
import ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModel;

public abstract class FragmentWizBeaconM13InputBinding extends ViewDataBinding {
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

  /**
   * Set only through the subclass's setViewModel, which also marks the binding dirty and asks for
   * a rebind. It stays null until a view model is set, and getViewModel returns it as it is.
   */
  @Bindable
  protected BeaconM13InputViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The six views arrive
   * in the order the subclass takes them from its mapped bindings array.
   */
  protected FragmentWizBeaconM13InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText imeiEdit, TextInputEditText nameEdit, TextInputEditText phoneEdit,
      TextInputLayout wizInputImei, TextInputLayout wizInputName, TextInputLayout wizInputPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imeiEdit = imeiEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.wizInputImei = wizInputImei;
    this.wizInputName = wizInputName;
    this.wizInputPhone = wizInputPhone;
  }

  public abstract void setViewModel(@Nullable BeaconM13InputViewModel viewModel);

  @Nullable
  public BeaconM13InputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconM13InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconM13InputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconM13InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return ViewDataBinding.<FragmentWizBeaconM13InputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_input, null, false, component);
  }

  @NonNull
  public static FragmentWizBeaconM13InputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13InputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout's id and casts the result to this binding type.
    return (FragmentWizBeaconM13InputBinding)bind(component, view, R.layout.fragment_wiz_beacon_m13_input);
  }
}
