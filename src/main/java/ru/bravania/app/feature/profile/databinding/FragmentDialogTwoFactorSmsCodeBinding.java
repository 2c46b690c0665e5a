/*
 * Exposes the views of the fragment_dialog_two_factor_sms_code layout, which are the accept, close
 * and title TextViews and the codeInput TextInputLayout. It also holds the TwoFactorAuthViewModel
 * that the layout binds to. Every static inflate and bind overload ends in inflateInternal or the
 * library bind call with R.layout.fragment_dialog_two_factor_sms_code. The concrete binding fills
 * the view fields through the protected constructor. The model is set through the abstract
 * setViewModel, and getViewModel only reads it back.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel;

public abstract class FragmentDialogTwoFactorSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final TextView title;

  /**
   * Assigned by the subclass's setViewModel and null until a model is set; getViewModel hands it
   * back without change.
   */
  @Bindable
  protected TwoFactorAuthViewModel mViewModel;

  /**
   * Receives views already found by the subclass; _localFieldCount gives the number of observable
   * slots the base class should track.
   */
  protected FragmentDialogTwoFactorSmsCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accept, TextView close, TextInputLayout codeInput,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.close = close;
    this.codeInput = codeInput;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TwoFactorAuthViewModel viewModel);

  @Nullable
  public TwoFactorAuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the library's default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTwoFactorSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_two_factor_sms_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view is given no parent layout
   * params.
   */
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTwoFactorSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_two_factor_sms_code, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dialog_two_factor_sms_code, using the default
   * component.
   */
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogTwoFactorSmsCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogTwoFactorSmsCodeBinding)bind(component, view, R.layout.fragment_dialog_two_factor_sms_code);
  }
}
