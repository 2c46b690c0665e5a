/*
 * Holds typed references to the views of the two-factor screen layout and the TwoFactorViewModel
 * shown in it, and offers static ways to get an instance. The inflate overloads build the view
 * tree from R.layout.fragment_two_factor_auth, while bind wraps a view tree that already exists.
 * Overloads without a component pass DataBindingUtil's default component to the ones that take
 * one. The view fields are final and set once in the constructor; the subclass supplies
 * setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel;

public abstract class FragmentTwoFactorAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button addContact;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout byPhoneLayout;

  @NonNull
  public final AppCompatTextView byPhoneTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout twoFactorLayout;

  @NonNull
  public final SwitchCompat twoFactorSwitch;

  @NonNull
  public final AppCompatTextView twoFactorTitle;

  /**
   * Stays null until the subclass's setViewModel stores a model here; getViewModel returns it as
   * is.
   */
  @Bindable
  protected TwoFactorViewModel mViewModel;

  /**
   * The view arguments must arrive in the order the subclass reads them from its bindings array,
   * or a field would hold the wrong widget; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentTwoFactorAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addContact, AppCompatTextView appCompatTextView, ConstraintLayout byPhoneLayout,
      AppCompatTextView byPhoneTitle, View divider, AppCompatTextView phoneNumber, Toolbar toolbar,
      ConstraintLayout twoFactorLayout, SwitchCompat twoFactorSwitch,
      AppCompatTextView twoFactorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.appCompatTextView = appCompatTextView;
    this.byPhoneLayout = byPhoneLayout;
    this.byPhoneTitle = byPhoneTitle;
    this.divider = divider;
    this.phoneNumber = phoneNumber;
    this.toolbar = toolbar;
    this.twoFactorLayout = twoFactorLayout;
    this.twoFactorSwitch = twoFactorSwitch;
    this.twoFactorTitle = twoFactorTitle;
  }

  /**
   * Null is accepted; the subclass marks its bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TwoFactorViewModel viewModel);

  @Nullable
  public TwoFactorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; in both cases the binding for that
    // layout is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFactorAuthBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentTwoFactorAuthBinding>inflateInternal(inflater, R.layout.fragment_two_factor_auth, null, false, component);
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoFactorAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the view and
    // this layout id.
    return (FragmentTwoFactorAuthBinding)bind(component, view, R.layout.fragment_two_factor_auth);
  }
}
