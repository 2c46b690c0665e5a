/*
 * Holds the views and the view model for the beacon M13 phone layout: an import contacts icon, the
 * phone edit field and its input layout. inflate creates the views from
 * R.layout.fragment_wiz_beacon_m13_phone, and bind wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one. The concrete subclass implements setViewModel and keeps phoneEdit in step with the view
 * model.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m13.phone.BeaconM13PhoneViewModel;

public abstract class FragmentWizBeaconM13PhoneBinding extends ViewDataBinding {
  /**
   * Exposed for the caller to use directly; the subclass binds no data to it.
   */
  @NonNull
  public final ImageView importContactsIcon;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputLayout phoneInput;

  /**
   * Set only through the subclass's setViewModel, which also marks the binding dirty. It is null
   * until a view model is set.
   */
  @Bindable
  protected BeaconM13PhoneViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData fields the subclass watches.
   */
  protected FragmentWizBeaconM13PhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView importContactsIcon, TextInputEditText phoneEdit,
      TextInputLayout phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importContactsIcon = importContactsIcon;
    this.phoneEdit = phoneEdit;
    this.phoneInput = phoneInput;
  }

  public abstract void setViewModel(@Nullable BeaconM13PhoneViewModel viewModel);

  @Nullable
  public BeaconM13PhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconM13PhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13PhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconM13PhoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconM13PhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13PhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back unattached.
    return ViewDataBinding.<FragmentWizBeaconM13PhoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_phone, null, false, component);
  }

  @NonNull
  public static FragmentWizBeaconM13PhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconM13PhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout's id and casts the result.
    return (FragmentWizBeaconM13PhoneBinding)bind(component, view, R.layout.fragment_wiz_beacon_m13_phone);
  }
}
