/*
 * Gives typed access to five views of the fragment_register_email layout and holds a bindable
 * RegisterEmailViewModel, leaving setViewModel to a concrete subclass. The inflate overloads build
 * a new tree and bind wraps an existing one. All of them end in ViewDataBinding, which creates the
 * subclass and fills the fields once through the protected constructor.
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
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.login.RegisterEmailViewModel;

public abstract class FragmentRegisterEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView regEmailDescr;

  /**
   * The text input container; its inner edit field is reached through this layout rather than
   * through a field of its own.
   */
  @NonNull
  public final TextInputLayout regEmailInput;

  @NonNull
  public final AppCompatTextView regEmailTitle;

  @NonNull
  public final MaterialButton registerEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected RegisterEmailViewModel mViewModel;

  /**
   * Views arrive positionally in alphabetical order of field name, so any caller must keep that
   * order or fields get the wrong views.
   */
  protected FragmentRegisterEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView regEmailDescr, TextInputLayout regEmailInput,
      AppCompatTextView regEmailTitle, MaterialButton registerEmail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regEmailDescr = regEmailDescr;
    this.regEmailInput = regEmailInput;
    this.regEmailTitle = regEmailTitle;
    this.registerEmail = registerEmail;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterEmailViewModel viewModel);

  @Nullable
  public RegisterEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_register_email with the given component; the overloads without a component
   * pass the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterEmailBinding>inflateInternal(inflater, R.layout.fragment_register_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree.
    return ViewDataBinding.<FragmentRegisterEmailBinding>inflateInternal(inflater, R.layout.fragment_register_email, null, false, component);
  }

  public static FragmentRegisterEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which assumes the view was inflated from
    // fragment_register_email.
    return (FragmentRegisterEmailBinding)bind(component, view, R.layout.fragment_register_email);
  }
}
