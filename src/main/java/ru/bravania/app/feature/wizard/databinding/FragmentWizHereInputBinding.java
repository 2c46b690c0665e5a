/*
 * Gives typed access to the views of the fragment_wiz_here_input layout and holds the
 * HereInputViewModel that drives them. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The view fields are filled once
 * through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to a subclass, which stores the
 * model in mViewModel and schedules a rebind; getViewModel only reads that field back.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModel;

public abstract class FragmentWizHereInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final AppCompatTextView formTitle;

  @NonNull
  public final ImageView importOwnerPhoneIcon;

  @NonNull
  public final ImageView importTargetPhoneIcon;

  @NonNull
  public final TextInputEditText ownerPhoneEdit;

  @NonNull
  public final AppCompatTextView ownerPhoneHint;

  @NonNull
  public final TextInputLayout ownerPhoneLayout;

  @NonNull
  public final TextInputEditText targetPhoneEdit;

  @NonNull
  public final AppCompatTextView targetPhoneHint;

  @NonNull
  public final TextInputLayout targetPhoneLayout;

  /**
   * Last model handed to setViewModel, null until one is set; the subclass reads it both when
   * rebinding and when the continue button is clicked.
   */
  @Bindable
  protected HereInputViewModel mViewModel;

  /**
   * Receives views already looked up in the inflated layout; the caller picks them from a bindings
   * array, so each argument must be the view cast at the matching index. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected FragmentWizHereInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueBtn, AppCompatTextView formTitle, ImageView importOwnerPhoneIcon,
      ImageView importTargetPhoneIcon, TextInputEditText ownerPhoneEdit,
      AppCompatTextView ownerPhoneHint, TextInputLayout ownerPhoneLayout,
      TextInputEditText targetPhoneEdit, AppCompatTextView targetPhoneHint,
      TextInputLayout targetPhoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.formTitle = formTitle;
    this.importOwnerPhoneIcon = importOwnerPhoneIcon;
    this.importTargetPhoneIcon = importTargetPhoneIcon;
    this.ownerPhoneEdit = ownerPhoneEdit;
    this.ownerPhoneHint = ownerPhoneHint;
    this.ownerPhoneLayout = ownerPhoneLayout;
    this.targetPhoneEdit = targetPhoneEdit;
    this.targetPhoneHint = targetPhoneHint;
    this.targetPhoneLayout = targetPhoneLayout;
  }

  /**
   * The implementation also marks the model dirty and requests a rebind rather than writing to the
   * views itself.
   */
  public abstract void setViewModel(@Nullable HereInputViewModel viewModel);

  @Nullable
  public HereInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizHereInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // view is not added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWizHereInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what makes inflateInternal return this binding type for the inflated tree.
    return ViewDataBinding.<FragmentWizHereInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizHereInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view has no parent layout params
    // until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWizHereInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWizHereInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_input, null, false, component);
  }

  public static FragmentWizHereInputBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWizHereInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wiz_here_input layout, since the cast
    // depends on bind resolving that layout id to this type.
    return (FragmentWizHereInputBinding)bind(component, view, R.layout.fragment_wiz_here_input);
  }
}
