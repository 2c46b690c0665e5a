/*
 * Holds the five views of the password dialog layout and its one bindable variable, a
 * DeviceInfoViewModel. getViewModel returns whatever the implementation's setViewModel last
 * stored, or null before the first call. The inflate and bind overloads follow one pattern: those
 * without a component pass DataBindingUtil.getDefaultComponent, and the others call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_password_dialog.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_password_dialog: the account password asked for before the
 * device codes are shown.
 */
public abstract class FragmentPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button acceptButton;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Written only by the subclass's setViewModel, which also marks it dirty and notifies observers.
   */
  @Bindable
  protected ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel mViewModel;

  protected FragmentPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button acceptButton,
      android.widget.Button cancelButton,
      com.google.android.material.textfield.TextInputEditText passwordEditText,
      com.google.android.material.textfield.TextInputLayout passwordLayout,
      android.widget.TextView title) {
    // The implementation passes 1 here, for the passwordValidation LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.title = title;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x2 and requests a rebind, so the views
   * update on the next binding pass, not right away.
   */
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel viewModel);

  @Nullable
  public ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel getViewModel() {
    // Returns null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null; attachToRoot only takes effect when a root is given.
    return ViewDataBinding.<FragmentPasswordDialogBinding>inflateInternal(inflater, R.layout.fragment_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentPasswordDialogBinding>inflateInternal(inflater, R.layout.fragment_password_dialog, null, false, component);
  }

  public static FragmentPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this layout id and casts the result to this type.
    return (FragmentPasswordDialogBinding)bind(component, view, R.layout.fragment_password_dialog);
  }
}
