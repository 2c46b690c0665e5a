/*
 * Declares the typed view fields and the bindable DeviceLocationViewModel for the device-location
 * dialog layout, plus static factories that create a binding from that layout. Every inflate
 * overload ends in inflateInternal, and every bind overload ends in the base class bind, each with
 * R.layout.fragment_dialog_device_location. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). A subclass must implement setViewModel and supply
 * the views to the constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.DeviceLocationViewModel;

public abstract class FragmentDialogDeviceLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout carInfoLayout;

  @NonNull
  public final AppCompatTextView carName;

  @NonNull
  public final ConstraintLayout copyCoordinates;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final AppCompatTextView copyTitle;

  @NonNull
  public final ImageView createRoute;

  @NonNull
  public final ConstraintLayout routeToCar;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, including null.
   */
  @Bindable
  protected DeviceLocationViewModel mViewModel;

  /**
   * Stores each view exactly as passed; the constructor itself does no casting or null checking,
   * so the caller decides which view fills each field.
   */
  protected FragmentDialogDeviceLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout carInfoLayout, AppCompatTextView carName,
      ConstraintLayout copyCoordinates, ImageView copyImage, AppCompatTextView copyTitle,
      ImageView createRoute, ConstraintLayout routeToCar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carInfoLayout = carInfoLayout;
    this.carName = carName;
    this.copyCoordinates = copyCoordinates;
    this.copyImage = copyImage;
    this.copyTitle = copyTitle;
    this.createRoute = createRoute;
    this.routeToCar = routeToCar;
    this.view = view;
  }

  /**
   * Implementations decide whether setting the model also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DeviceLocationViewModel viewModel);

  @Nullable
  public DeviceLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag to the two-argument overload, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentDialogDeviceLocationBinding>inflateInternal(inflater, R.layout.fragment_dialog_device_location, null, false, component);
  }

  @NonNull
  public static FragmentDialogDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogDeviceLocationBinding>inflateInternal(inflater, R.layout.fragment_dialog_device_location, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view tree instead of inflating a new one; uses the same default component
   * as the inflate overloads.
   */
  @NonNull
  public static FragmentDialogDeviceLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDeviceLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base class result to this binding type.
    return (FragmentDialogDeviceLocationBinding)bind(component, view, R.layout.fragment_dialog_device_location);
  }
}
