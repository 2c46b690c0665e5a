/*
 * Declares the typed handle for the user agreement dialog layout. The constructor stores the seven
 * views it is given, a bindable view model field backs getViewModel, and a concrete subclass
 * supplies setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_dialog_user_agreement layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.devices.R;
import ru.bravania.app.feature.devices.agreement.UserAgreementViewModel;

/**
 * Subclasses pass their local observable field count to ViewDataBinding along with the views they
 * resolved.
 */
public abstract class FragmentDialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton declineBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Holds whatever the subclass's setViewModel last stored; getViewModel returns null before that.
   */
  @Bindable
  protected UserAgreementViewModel mViewModel;

  protected FragmentDialogUserAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acceptBtn, AppCompatButton cancelBtn,
      AppCompatButton declineBtn, View divider, ConstraintLayout progress, ProgressBar progressBar,
      FrameLayout webLayout) {
    // The view fields are final, so each is assigned exactly once here and never changes for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.declineBtn = declineBtn;
    this.divider = divider;
    this.progress = progress;
    this.progressBar = progressBar;
    this.webLayout = webLayout;
  }

  public abstract void setViewModel(@Nullable UserAgreementViewModel viewModel);

  @Nullable
  public UserAgreementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. A null root means no layout
   * params from a parent are applied.
   */
  @NonNull
  public static FragmentDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here, passing this dialog's layout resource to
    // inflateInternal.
    return ViewDataBinding.<FragmentDialogUserAgreementBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static FragmentDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUserAgreementBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_agreement, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentDialogUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUserAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogUserAgreementBinding)bind(component, view, R.layout.fragment_dialog_user_agreement);
  }
}
