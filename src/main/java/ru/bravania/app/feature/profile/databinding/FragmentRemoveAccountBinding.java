/*
 * Declares the abstract binding for the remove-account layout. It exposes that layout's views as
 * final fields and holds the RemoveAccountViewModel variable. It also offers static inflate and
 * bind factories, each of which hands the ViewDataBinding base this layout's resource id.
 * Subclasses supply setViewModel.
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

/**
 * Base class for layout
 * {@link ru.bravania.app.feature.profile.R.layout#fragment_remove_account}.
 */
public abstract class FragmentRemoveAccountBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel mViewModel;

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deviceCondition;

  @NonNull
  public final android.widget.ImageView deviceConditionImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailCondition;

  @NonNull
  public final android.widget.ImageView emailConditionImage;

  @NonNull
  public final com.google.android.material.button.MaterialButton remove;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView removeAccountConditions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView removeBtnDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView removeDescription;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The views arrive already located and cast. _localFieldCount tells the base class how many
   * observable fields the subclass will track.
   */
  protected FragmentRemoveAccountBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView deviceCondition
        , @NonNull android.widget.ImageView deviceConditionImage
        , @NonNull androidx.appcompat.widget.AppCompatTextView emailCondition
        , @NonNull android.widget.ImageView emailConditionImage
        , @NonNull com.google.android.material.button.MaterialButton remove
        , @NonNull androidx.appcompat.widget.AppCompatTextView removeAccountConditions
        , @NonNull androidx.appcompat.widget.AppCompatTextView removeBtnDescription
        , @NonNull androidx.appcompat.widget.AppCompatTextView removeDescription
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.deviceCondition = deviceCondition;
      this.deviceConditionImage = deviceConditionImage;
      this.emailCondition = emailCondition;
      this.emailConditionImage = emailConditionImage;
      this.remove = remove;
      this.removeAccountConditions = removeAccountConditions;
      this.removeBtnDescription = removeBtnDescription;
      this.removeDescription = removeDescription;
      this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which is the field getViewModel
   * returns, so getViewModel gives null until a model is set.
   */
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel model);
  @Nullable
  public ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates fragment_remove_account with an explicit component; the non-deprecated inflate
   * overloads call the component overloads with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveAccountBinding>inflateInternal(inflater, ru.bravania.app.feature.profile.R.layout.fragment_remove_account, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller adds the binding's root view
   * itself.
   */
  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveAccountBinding>inflateInternal(inflater, ru.bravania.app.feature.profile.R.layout.fragment_remove_account, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentRemoveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentRemoveAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id together with the view, then casts the returned binding to this
    // type.
    return (FragmentRemoveAccountBinding) bind(component, view, ru.bravania.app.feature.profile.R.layout.fragment_remove_account);
  }
}
