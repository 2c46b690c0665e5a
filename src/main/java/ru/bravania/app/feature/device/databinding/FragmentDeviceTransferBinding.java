/*
 * Ties the fragment_device_transfer layout to typed view fields and a DeviceTransferViewModel
 * slot. Callers get an instance through the static inflate or bind methods. Each of these hands
 * the layout id to ViewDataBinding and casts the result to this type. The concrete subclass
 * returned at runtime implements setViewModel and the rebinding. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so every entry point ends in one of the two
 * deprecated ones.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.DeviceTransferViewModel;

public abstract class FragmentDeviceTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final TextView deviceTransferDescr;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView transferCode;

  @NonNull
  public final TextView transferCodeDescr;

  @NonNull
  public final AppCompatTextView transferCodeTitle;

  /**
   * Holds the last value given to setViewModel, which the subclass reads when it rebinds. It is
   * null until a view model is set.
   */
  @Bindable
  protected DeviceTransferViewModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it. The view arguments are stored as given in the matching public final fields.
   */
  protected FragmentDeviceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyCode, TextView deviceTransferDescr, ConstraintLayout otpLayout, Toolbar toolbar,
      AppCompatTextView transferCode, TextView transferCodeDescr,
      AppCompatTextView transferCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCode = copyCode;
    this.deviceTransferDescr = deviceTransferDescr;
    this.otpLayout = otpLayout;
    this.toolbar = toolbar;
    this.transferCode = transferCode;
    this.transferCodeDescr = transferCodeDescr;
    this.transferCodeTitle = transferCodeTitle;
  }

  public abstract void setViewModel(@Nullable DeviceTransferViewModel viewModel);

  @Nullable
  public DeviceTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentDeviceTransferBinding>inflateInternal(inflater, R.layout.fragment_device_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDeviceTransferBinding>inflateInternal(inflater, R.layout.fragment_device_transfer, null, false, component);
  }

  public static FragmentDeviceTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view. The cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentDeviceTransferBinding)bind(component, view, R.layout.fragment_device_transfer);
  }
}
