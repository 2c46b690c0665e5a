/*
 * Gives direct, non-null references to the edit-profile screen's toolbar and to its four text
 * inputs with their layouts. It also holds the view model slot that the layout's expressions read.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the fragment_edit_profile layout id. The object those calls return supplies the body of
 * setViewModel. Callers inflate or bind first and then set the view model, and getViewModel
 * returns null until they do.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.fragment_edit_profile: name, surname, patronymic and company fields of
 * the profile with their layouts, and the EditProfileViewModel.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is final and assigned once in the constructor, so a binding
   * never swaps its views.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText companyEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout companyLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText patronymicEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout patronymicLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText surnameEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout surnameLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel mViewModel;

  /**
   * Takes the views already located by the concrete subclass and stores them. _localFieldCount
   * goes to the base class, which uses it to size its tracking of observable fields.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText companyEdit,
      com.google.android.material.textfield.TextInputLayout companyLayout,
      com.google.android.material.textfield.TextInputEditText nameEdit,
      com.google.android.material.textfield.TextInputLayout nameLayout,
      com.google.android.material.textfield.TextInputEditText patronymicEdit,
      com.google.android.material.textfield.TextInputLayout patronymicLayout,
      com.google.android.material.textfield.TextInputEditText surnameEdit,
      com.google.android.material.textfield.TextInputLayout surnameLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyEdit = companyEdit;
    this.companyLayout = companyLayout;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.patronymicEdit = patronymicEdit;
    this.patronymicLayout = patronymicLayout;
    this.surnameEdit = surnameEdit;
    this.surnameLayout = surnameLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so storing the model and refreshing the views comes from the instance that
   * inflate or bind returns.
   */
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel viewModel);

  @Nullable
  public ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The root gives the inflated view its layout params, and it
   * becomes the view's parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view has no container layout params
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view that was inflated earlier; the cast in the other overload assumes that view came
   * from fragment_edit_profile.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
