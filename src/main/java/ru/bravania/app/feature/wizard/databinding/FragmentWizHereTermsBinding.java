/*
 * Gives typed access to the two text views of the fragment_wiz_here_terms layout and holds a
 * HereTermsViewModel. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to a subclass, and getViewModel
 * returns the stored mViewModel.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModel;

public abstract class FragmentWizHereTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tryButtonMainText;

  @NonNull
  public final AppCompatTextView tryButtonSecondaryText;

  /**
   * Null until setViewModel is called; the subclass reads it when the card is clicked.
   */
  @Bindable
  protected HereTermsViewModel mViewModel;

  /**
   * The two text views arrive already cast from the caller's bindings array, in this argument
   * order.
   */
  protected FragmentWizHereTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tryButtonMainText, AppCompatTextView tryButtonSecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryButtonMainText = tryButtonMainText;
    this.tryButtonSecondaryText = tryButtonSecondaryText;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HereTermsViewModel viewModel);

  @Nullable
  public HereTermsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizHereTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWizHereTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding type inflateInternal creates for the tree.
    return ViewDataBinding.<FragmentWizHereTermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizHereTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWizHereTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWizHereTermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_terms, null, false, component);
  }

  public static FragmentWizHereTermsBinding bind(@NonNull View view) {
    // Same default component as the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWizHereTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wiz_here_terms layout for the cast to
    // hold.
    return (FragmentWizHereTermsBinding)bind(component, view, R.layout.fragment_wiz_here_terms);
  }
}
