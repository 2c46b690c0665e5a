/*
 * Typed holder for the asynchronous-confirmation dialog layout: a message text view and a hide
 * button, with no bindable variables. Every inflate and bind overload resolves
 * R.layout.fragment_async_tfa_method_dialog through ViewDataBinding, using DataBindingUtil's
 * default component where none is passed. Callers read the two views and set any click handling on
 * hideButton themselves.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

/**
 * Binding for R.layout.fragment_async_tfa_method_dialog: the explanation of the asynchronous
 * confirmation method and the button that hides it.
 */
public abstract class FragmentAsyncTfaMethodDialogBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; the subclass supplies it from slot 2 of the mapped
   * views.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton hideButton;

  /**
   * Supplied by the subclass from slot 1 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView message;

  protected FragmentAsyncTfaMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton hideButton,
      android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideButton = hideButton;
    this.message = message;
  }

  @NonNull
  public static FragmentAsyncTfaMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the dialog's root is added to root or only takes its layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAsyncTfaMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAsyncTfaMethodDialogBinding>inflateInternal(inflater, R.layout.fragment_async_tfa_method_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAsyncTfaMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAsyncTfaMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; the caller places getRoot() itself.
    return ViewDataBinding.<FragmentAsyncTfaMethodDialogBinding>inflateInternal(inflater, R.layout.fragment_async_tfa_method_dialog, null, false, component);
  }

  public static FragmentAsyncTfaMethodDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAsyncTfaMethodDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to the dialog binding type.
    return (FragmentAsyncTfaMethodDialogBinding)bind(component, view, R.layout.fragment_async_tfa_method_dialog);
  }
}
