/*
 * Declares the view fields and bindable variables of the login layout and provides the factory
 * methods that inflate or bind it. Views are passed to the constructor and kept in final fields.
 * The four variables are read through getters here, while their setters are left to a concrete
 * subclass that also updates the views. Every inflate and bind overload ends at the fragment_login
 * layout resource, and the shorter ones supply the default binding component.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.login.LoginViewModel;
import ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel;

/**
 * Instances come only from inflate or bind, since the constructor is protected and the class
 * abstract.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatButton demo;

  @NonNull
  public final ImageButton diagnosticButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatButton forgetPassword;

  @NonNull
  public final AppCompatTextView localeDesc;

  @NonNull
  public final AppCompatImageView localeIcon;

  @NonNull
  public final ConstraintLayout localeLayout;

  @NonNull
  public final AppCompatTextView localeTitle;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final AppCompatButton privacyPolicy;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final FrameLayout serviceMessageFragment;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameInput;

  /**
   * Boxed Booleans are used here, so null, meaning never set, is a state distinct from false.
   */
  @Bindable
  protected Boolean mMenuButtonVisible;

  @Bindable
  protected Boolean mDemoModeVisible;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The diagnostics view model is a second, independent variable, set separately from the login
   * view model.
   */
  @Bindable
  protected UnauthorizedDiagnosticsViewModel mDiagnosticsViewModel;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size observed-field
   * tracking. The view arguments must arrive in exactly this order from the subclass.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, AppCompatButton demo, ImageButton diagnosticButton,
      Flow flow, AppCompatButton forgetPassword, AppCompatTextView localeDesc,
      AppCompatImageView localeIcon, ConstraintLayout localeLayout, AppCompatTextView localeTitle,
      MaterialButton login, ImageView logoImage, ImageButton menuButton, TextInputEditText password,
      TextInputLayout passwordInput, AppCompatButton privacyPolicy, MaterialButton register,
      FrameLayout serviceMessageFragment, TextInputEditText username,
      TextInputLayout usernameInput) {
    // The base constructor stores the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.demo = demo;
    this.diagnosticButton = diagnosticButton;
    this.flow = flow;
    this.forgetPassword = forgetPassword;
    this.localeDesc = localeDesc;
    this.localeIcon = localeIcon;
    this.localeLayout = localeLayout;
    this.localeTitle = localeTitle;
    this.login = login;
    this.logoImage = logoImage;
    this.menuButton = menuButton;
    this.password = password;
    this.passwordInput = passwordInput;
    this.privacyPolicy = privacyPolicy;
    this.register = register;
    this.serviceMessageFragment = serviceMessageFragment;
    this.username = username;
    this.usernameInput = usernameInput;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value and schedules a
   * rebind.
   */
  public abstract void setMenuButtonVisible(@Nullable Boolean menuButtonVisible);

  @Nullable
  public Boolean getMenuButtonVisible() {
    // Getters return the last value set, or null until the matching setter has run.
    return mMenuButtonVisible;
  }

  public abstract void setDemoModeVisible(@Nullable Boolean demoModeVisible);

  @Nullable
  public Boolean getDemoModeVisible() {
    return mDemoModeVisible;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDiagnosticsViewModel(
      @Nullable UnauthorizedDiagnosticsViewModel diagnosticsViewModel);

  @Nullable
  public UnauthorizedDiagnosticsViewModel getDiagnosticsViewModel() {
    return mDiagnosticsViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With root null no parent layout
    // params are applied.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no layout params from a parent are used and nothing is
    // attached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login, the layout id passed here.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
