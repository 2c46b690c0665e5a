/*
 * Gives typed access to the views of the fragment_edit_device_info layout and holds an
 * EditDeviceInfoViewModel for the layout's expressions. The fields cover name, two SIM number and
 * VIN inputs, each a TextInputLayout with its TextInputEditText. They also cover the description
 * texts, two import icons and a toolbar. Instances come from the static inflate and bind methods,
 * which give the layout id to ViewDataBinding and cast the result. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.EditDeviceInfoViewModel;

public abstract class FragmentEditDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceNameDescr;

  @NonNull
  public final TextInputEditText deviceNameEdit;

  @NonNull
  public final TextInputLayout deviceNameInput;

  @NonNull
  public final ImageView importContacts1Icon;

  @NonNull
  public final ImageView importContacts2Icon;

  @NonNull
  public final TextInputEditText simNumber1Edit;

  @NonNull
  public final TextInputLayout simNumber1Input;

  @NonNull
  public final TextInputEditText simNumber2Edit;

  @NonNull
  public final TextInputLayout simNumber2Input;

  @NonNull
  public final AppCompatTextView simNumberDescr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView vinNumberDescr;

  @NonNull
  public final TextInputEditText vinNumberEdit;

  @NonNull
  public final TextInputLayout vinNumberInput;

  /**
   * Holds the view model last passed to setViewModel, and getViewModel returns it as it is. It is
   * null until one is set.
   */
  @Bindable
  protected EditDeviceInfoViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observables to track. The views are
   * stored as given, each in the field of the same name.
   */
  protected FragmentEditDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceNameDescr, TextInputEditText deviceNameEdit,
      TextInputLayout deviceNameInput, ImageView importContacts1Icon,
      ImageView importContacts2Icon, TextInputEditText simNumber1Edit,
      TextInputLayout simNumber1Input, TextInputEditText simNumber2Edit,
      TextInputLayout simNumber2Input, AppCompatTextView simNumberDescr, Toolbar toolbar,
      AppCompatTextView vinNumberDescr, TextInputEditText vinNumberEdit,
      TextInputLayout vinNumberInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameDescr = deviceNameDescr;
    this.deviceNameEdit = deviceNameEdit;
    this.deviceNameInput = deviceNameInput;
    this.importContacts1Icon = importContacts1Icon;
    this.importContacts2Icon = importContacts2Icon;
    this.simNumber1Edit = simNumber1Edit;
    this.simNumber1Input = simNumber1Input;
    this.simNumber2Edit = simNumber2Edit;
    this.simNumber2Input = simNumber2Input;
    this.simNumberDescr = simNumberDescr;
    this.toolbar = toolbar;
    this.vinNumberDescr = vinNumberDescr;
    this.vinNumberEdit = vinNumberEdit;
    this.vinNumberInput = vinNumberInput;
  }

  /**
   * Declared abstract here, so storing the value and reacting to it falls to the concrete binding
   * created for this layout at runtime.
   */
  public abstract void setViewModel(@Nullable EditDeviceInfoViewModel viewModel);

  @Nullable
  public EditDeviceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root, if given, only
    // provides layout parameters.
    return ViewDataBinding.<FragmentEditDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave attaching the view to the caller.
    return ViewDataBinding.<FragmentEditDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_device_info, null, false, component);
  }

  public static FragmentEditDeviceInfoBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind build the binding for this layout. The cast narrows the
    // ViewDataBinding it returns.
    return (FragmentEditDeviceInfoBinding)bind(component, view, R.layout.fragment_edit_device_info);
  }
}
