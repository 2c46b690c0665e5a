/*
 * Declares the binding for the one-time-password login layout: six fixed views passed in by a
 * subclass constructor, plus a bindable view model whose setter a subclass must provide. Each
 * inflate and bind overload resolves to layout fragment_login_with_otp, and the overloads without
 * a component pass DataBindingUtil's default component.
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

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.login.LoginWithOtpViewModel;

public abstract class FragmentLoginWithOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton loginWithOtp;

  @NonNull
  public final AppCompatTextView loginWithOtpDescription;

  @NonNull
  public final AppCompatTextView loginWithOtpTitle;

  @NonNull
  public final TextInputLayout otpInput;

  @NonNull
  public final TextInputEditText otpView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected LoginWithOtpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers; the views arrive
   * already found and cast.
   */
  protected FragmentLoginWithOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginWithOtp, AppCompatTextView loginWithOtpDescription,
      AppCompatTextView loginWithOtpTitle, TextInputLayout otpInput, TextInputEditText otpView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginWithOtp = loginWithOtp;
    this.loginWithOtpDescription = loginWithOtpDescription;
    this.loginWithOtpTitle = loginWithOtpTitle;
    this.otpInput = otpInput;
    this.otpView = otpView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LoginWithOtpViewModel viewModel);

  @Nullable
  public LoginWithOtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated layout to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLoginWithOtpBinding>inflateInternal(inflater, R.layout.fragment_login_with_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentLoginWithOtpBinding>inflateInternal(inflater, R.layout.fragment_login_with_otp, null, false, component);
  }

  @NonNull
  public static FragmentLoginWithOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_login_with_otp layout, and the result is
    // cast to this type.
    return (FragmentLoginWithOtpBinding)bind(component, view, R.layout.fragment_login_with_otp);
  }
}
