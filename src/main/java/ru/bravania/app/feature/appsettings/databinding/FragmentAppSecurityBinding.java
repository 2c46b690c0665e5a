/*
 * Declares the typed view fields and the view-model slot for the fragment_app_security layout,
 * plus static ways to inflate or bind it. A generated subclass fills the fields and supplies
 * setViewModel. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_app_security, and uses DataBindingUtil's default component when none is
 * passed.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.access.deprecated.AppSecurityViewModel;

public abstract class FragmentAppSecurityBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView securityDescription;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AppSecurityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments arrive already found and cast by the subclass.
   */
  protected FragmentAppSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, TextInputEditText passwordEdit, TextInputLayout passwordLayout,
      AppCompatTextView securityDescription, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.securityDescription = securityDescription;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AppSecurityViewModel viewModel);

  @Nullable
  public AppSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree and
    // does not receive it as a child.
    return ViewDataBinding.<FragmentAppSecurityBinding>inflateInternal(inflater, R.layout.fragment_app_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentAppSecurityBinding>inflateInternal(inflater, R.layout.fragment_app_security, null, false, component);
  }

  @NonNull
  public static FragmentAppSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_app_security layout for the lookup and cast to
    // succeed.
    return (FragmentAppSecurityBinding)bind(component, view, R.layout.fragment_app_security);
  }
}
