/*
 * Declares the views of the registration layout and the RegisterViewModel bound to it, and offers
 * static ways to create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_register, and each bind overload ends in the base bind with the same layout.
 * The overloads without a component use DataBindingUtil's default component. setViewModel is left
 * to subclasses, and getViewModel returns whatever mViewModel holds.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.register.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText captchaCode;

  @NonNull
  public final SimpleDraweeView captchaImageView;

  @NonNull
  public final TextInputLayout captchaInput;

  @NonNull
  public final AppCompatImageButton captchaUpdateBtn;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText emailView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final TextInputLayout repeatPasswordInput;

  @NonNull
  public final TextInputEditText repeatView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a view model has been assigned.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * slots the subclass will watch and is passed straight to the base.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText captchaCode, SimpleDraweeView captchaImageView,
      TextInputLayout captchaInput, AppCompatImageButton captchaUpdateBtn,
      TextInputLayout emailInput, TextInputEditText emailView, TextInputEditText password,
      TextInputLayout passwordInput, MaterialButton register, TextInputLayout repeatPasswordInput,
      TextInputEditText repeatView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaCode = captchaCode;
    this.captchaImageView = captchaImageView;
    this.captchaInput = captchaInput;
    this.captchaUpdateBtn = captchaUpdateBtn;
    this.emailInput = emailInput;
    this.emailView = emailView;
    this.password = password;
    this.passwordInput = passwordInput;
    this.register = register;
    this.repeatPasswordInput = repeatPasswordInput;
    this.repeatView = repeatView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRegisterBinding)ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from one.
    return (FragmentRegisterBinding)ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
