/*
 * Declares the binding for the two-factor confirmation layout. It exposes nine views, among them
 * the code input, the timer texts and the confirm and request-again buttons. It also holds two
 * bindable variables, an AuthFeatureViewModel and a TfaConfirmViewModel. A subclass implements
 * both setters and the update logic. The static inflate and bind factories resolve against
 * fragment_tfa_confirm, and the overloads without a component supply DataBindingUtil's default
 * component.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.AuthFeatureViewModel;
import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel;

public abstract class FragmentTfaConfirmBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView authDescription;

  @NonNull
  public final AppCompatTextView authTitleView;

  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final AppCompatTextView codeTimer;

  @NonNull
  public final AppCompatTextView codeTimerDescr;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialButton requestAgain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both variables live in protected fields that the getters return as they are, so a subclass
   * setter must write them for getFeatureViewModel and getViewModel to reflect a change.
   */
  @Bindable
  protected AuthFeatureViewModel mFeatureViewModel;

  @Bindable
  protected TfaConfirmViewModel mViewModel;

  /**
   * The view arguments are assigned once to final fields, so the public view references never
   * change for the life of the binding.
   */
  protected FragmentTfaConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authDescription, AppCompatTextView authTitleView,
      TextInputEditText codeEdit, TextInputLayout codeInput, AppCompatTextView codeTimer,
      AppCompatTextView codeTimerDescr, MaterialButton confirm, MaterialButton requestAgain,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDescription = authDescription;
    this.authTitleView = authTitleView;
    this.codeEdit = codeEdit;
    this.codeInput = codeInput;
    this.codeTimer = codeTimer;
    this.codeTimerDescr = codeTimerDescr;
    this.confirm = confirm;
    this.requestAgain = requestAgain;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding must implement this setter; this class only reads mFeatureViewModel back.
   */
  public abstract void setFeatureViewModel(@Nullable AuthFeatureViewModel featureViewModel);

  @Nullable
  public AuthFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  public abstract void setViewModel(@Nullable TfaConfirmViewModel viewModel);

  @Nullable
  public TfaConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTfaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTfaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTfaConfirmBinding>inflateInternal(inflater, R.layout.fragment_tfa_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTfaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTfaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result to one.
    return ViewDataBinding.<FragmentTfaConfirmBinding>inflateInternal(inflater, R.layout.fragment_tfa_confirm, null, false, component);
  }

  @NonNull
  public static FragmentTfaConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTfaConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tfa_confirm.
    return (FragmentTfaConfirmBinding)bind(component, view, R.layout.fragment_tfa_confirm);
  }
}
