/*
 * Gives typed access to the two buttons of the biometric setup dialog, dismissDialog and
 * setBiometric. The layout binds no variables, so there is no view model and callers wire up click
 * handling themselves. Instances are created by the static inflate factories or by bind on an
 * existing view, and all of them resolve to fragment_dialog_set_biometric.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class FragmentDialogSetBiometricBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dismissDialog;

  @NonNull
  public final MaterialButton setBiometric;

  /**
   * Each button argument is stored unchanged in its final field, and the root view and
   * observed-slot count go to the base class.
   */
  protected FragmentDialogSetBiometricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton dismissDialog, MaterialButton setBiometric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissDialog = dismissDialog;
    this.setBiometric = setBiometric;
  }

  @NonNull
  public static FragmentDialogSetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it straight through, while the others use
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogSetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSetBiometricBinding>inflateInternal(inflater, R.layout.fragment_dialog_set_biometric, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSetBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSetBiometricBinding>inflateInternal(inflater, R.layout.fragment_dialog_set_biometric, null, false, component);
  }

  @NonNull
  public static FragmentDialogSetBiometricBinding bind(@NonNull View view) {
    // Expects the root of a fragment_dialog_set_biometric hierarchy that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSetBiometricBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogSetBiometricBinding)bind(component, view, R.layout.fragment_dialog_set_biometric);
  }
}
