/*
 * Holds the view references and view model slot for the fragment_confirm layout, plus static
 * inflate and bind helpers. Both helpers pass that layout id to ViewDataBinding, which builds the
 * concrete binding. setViewModel is abstract, so a subclass decides how a new view model is stored
 * and how views are refreshed from it.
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
import ru.bravania.app.feature.auth.confirm.ConfirmViewModel;

public abstract class FragmentConfirmBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel and read by getViewModel, which returns null until one
   * is set.
   */
  @Bindable
  protected ConfirmViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already located and cast, and are stored once in final fields.
   */
  protected FragmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable ConfirmViewModel viewModel);

  @Nullable
  public ConfirmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root may be null, and attachToRoot has
   * LayoutInflater's usual meaning.
   */
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply to the root
   * view.
   */
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated view, passing the fragment_confirm layout id so the binding is built
   * for that layout.
   */
  @NonNull
  public static FragmentConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConfirmBinding)bind(component, view, R.layout.fragment_confirm);
  }
}
