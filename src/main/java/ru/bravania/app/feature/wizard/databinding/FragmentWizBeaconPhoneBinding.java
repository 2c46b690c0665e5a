/*
 * Base type for a phone-entry screen binding. It holds the layout's named views (a contacts icon
 * image, the phone edit field and its input layout) and the bound view model. Its static factories
 * either inflate the layout or attach to an existing view. The subclass supplies setViewModel,
 * which stores the model in mViewModel and schedules a rebind, and getViewModel only reads that
 * field back. Every factory ends in inflateInternal or bind with the same layout resource, so this
 * binding type always corresponds to the phone layout.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.annotation.SuppressLint;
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
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModel;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class FragmentWizBeaconPhoneBinding extends ViewDataBinding {

  public final ImageView importContactsIcon;

  public final TextInputEditText phoneEdit;

  public final TextInputLayout phoneInput;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a model is supplied.
   */
  @Bindable
  protected BeaconPhoneViewModel mViewModel;

  /**
   * The subclass passes in the view references already located, so callers never look them up by
   * id. _localFieldCount tells the base class how many observable slots it must track for this
   * layout.
   */
  protected FragmentWizBeaconPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView importContactsIcon, TextInputEditText phoneEdit, TextInputLayout phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importContactsIcon = importContactsIcon;
    this.phoneEdit = phoneEdit;
    this.phoneInput = phoneInput;
  }

  public abstract void setViewModel(@Nullable BeaconPhoneViewModel viewModel);

  @Nullable
  public BeaconPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component, so the non-deprecated overloads differ
    // only in whether a parent is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconPhoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentWizBeaconPhoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_phone, null, false, component);
  }

  public static FragmentWizBeaconPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view passed in is expected to be the root of
    // the phone layout.
    return (FragmentWizBeaconPhoneBinding)bind(component, view, R.layout.fragment_wiz_beacon_phone);
  }
}
