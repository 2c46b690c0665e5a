/*
 * Holds references to the eleven views of the confirmation layout and to two bindable view models,
 * one for this screen and one at the level of the profile feature. All the static inflate and bind
 * methods resolve to ViewDataBinding with R.layout.fragment_confirmation, and they fill in
 * DataBindingUtil's default component when none is passed. The view model setters are abstract, so
 * a concrete binding decides how a new model triggers a rebind, while the getters return the
 * stored fields.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import ru.bravania.app.feature.profile.ProfileFeatureViewModel;
import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.confirm.ConfirmationViewModel;

public abstract class FragmentConfirmationBinding extends ViewDataBinding {
  public final TextInputEditText codeEdit;

  public final TextInputLayout codeInput;

  public final AppCompatTextView codeTimer;

  public final AppCompatTextView codeTimerDescr;

  public final MaterialButton confirmButton;

  public final AppCompatTextView messageText;

  public final MaterialButton repeatButton;

  public final MaterialButton sendNewCodeButton;

  public final AppCompatTextView titleText;

  public final Toolbar toolbar;

  public final LinearLayout wrapper;

  @Bindable
  protected ProfileFeatureViewModel mFeatureViewModel;

  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it may watch; the view
   * references are final and assigned once here.
   */
  protected FragmentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEdit, TextInputLayout codeInput, AppCompatTextView codeTimer,
      AppCompatTextView codeTimerDescr, MaterialButton confirmButton,
      AppCompatTextView messageText, MaterialButton repeatButton, MaterialButton sendNewCodeButton,
      AppCompatTextView titleText, Toolbar toolbar, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeInput = codeInput;
    this.codeTimer = codeTimer;
    this.codeTimerDescr = codeTimerDescr;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.repeatButton = repeatButton;
    this.sendNewCodeButton = sendNewCodeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  public abstract void setFeatureViewModel(@Nullable ProfileFeatureViewModel featureViewModel);

  @Nullable
  public ProfileFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; it inflates with no parent, the same as the
    // four-argument form with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated view.
    return ViewDataBinding.<FragmentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_confirmation layout; the cast relies on
    // bind returning the binding for that layout.
    return (FragmentConfirmationBinding)bind(component, view, R.layout.fragment_confirmation);
  }
}
