/*
 * Exposes the views of the change-password layout: a button, three text input layouts each with
 * its edit field (old, new and repeat password) and a toolbar. It also holds the
 * ChangePasswordViewModel bound to them. The static inflate and bind methods build the binding for
 * fragment_change_password. Overloads without a component pass DataBindingUtil's default component
 * to deprecated variants that call ViewDataBinding. A subclass implements setViewModel and
 * supplies all eight views through the protected constructor.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.password.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final TextInputEditText newPasswordEdit;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText oldPasswordEdit;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final TextInputEditText repeatPasswordEdit;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view model most recently given to setViewModel. getViewModel returns it directly, and it
   * is null before the first call.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view in
   * its final field. The edit fields and layouts are passed as separate arguments, so their order
   * in the parameter list matters to the caller.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton changePassword, TextInputEditText newPasswordEdit,
      TextInputLayout newPasswordLayout, TextInputEditText oldPasswordEdit,
      TextInputLayout oldPasswordLayout, TextInputEditText repeatPasswordEdit,
      TextInputLayout repeatPasswordLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordEdit = oldPasswordEdit;
    this.oldPasswordLayout = oldPasswordLayout;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_change_password through ViewDataBinding. The cast narrows the generic
    // result to this type.
    return (FragmentChangePasswordBinding)ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both component-taking inflate variants end in ViewDataBinding with this layout id. This one
    // passes a null parent and attachToRoot false.
    return (FragmentChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component, instead of
    // creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view as the root of fragment_change_password and casts the result to this
    // binding type.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
