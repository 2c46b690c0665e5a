/*
 * Holds the two views of the offline-activation dialog layout, a message text and an OK button,
 * and creates bindings for fragment_dialog_ble_device_activated_offline. It has no view model or
 * bindable variable, so a binding only gives typed access to these views. The inflate overloads
 * differ in whether they take a parent and a DataBindingComponent; the ones without a component
 * use DataBindingUtil's default.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;

public abstract class FragmentDialogBleDeviceActivatedOfflineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton ok;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and both views are kept as final,
   * non-null references.
   */
  protected FragmentDialogBleDeviceActivatedOfflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView message, MaterialButton ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.ok = ok;
  }

  @NonNull
  public static FragmentDialogBleDeviceActivatedOfflineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBleDeviceActivatedOfflineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; the dialog view is not
    // added to it.
    return ViewDataBinding.<FragmentDialogBleDeviceActivatedOfflineBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_device_activated_offline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBleDeviceActivatedOfflineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBleDeviceActivatedOfflineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.<FragmentDialogBleDeviceActivatedOfflineBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_device_activated_offline, null, false, component);
  }

  public static FragmentDialogBleDeviceActivatedOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBleDeviceActivatedOfflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the base result to this type.
    return (FragmentDialogBleDeviceActivatedOfflineBinding)bind(component, view, R.layout.fragment_dialog_ble_device_activated_offline);
  }
}
