/*
 * Declares the binding for the technical-support screen. It exposes the layout's RecyclerView and
 * Toolbar, holds a TechnicalSupportViewModel as a bindable variable, and offers static inflate and
 * bind factories that all resolve against fragment_technical_support. A concrete subclass supplies
 * setViewModel and the logic that pushes values into the views.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.support.TechnicalSupportViewModel;

public abstract class FragmentTechnicalSupportBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TechnicalSupportViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views come from the subclass's already-mapped bindings array.
   */
  protected FragmentTechnicalSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind, because
   * getViewModel only returns that field.
   */
  public abstract void setViewModel(@Nullable TechnicalSupportViewModel viewModel);

  @Nullable
  public TechnicalSupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overloads without a component pass DataBindingUtil's default component to the
    // component-taking versions.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTechnicalSupportBinding>inflateInternal(inflater, R.layout.fragment_technical_support, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is inflated detached, with null and false passed through.
    return ViewDataBinding.<FragmentTechnicalSupportBinding>inflateInternal(inflater, R.layout.fragment_technical_support, null, false, component);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTechnicalSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view that is already inflated, and the cast assumes that view was inflated from
    // fragment_technical_support.
    return (FragmentTechnicalSupportBinding)bind(component, view, R.layout.fragment_technical_support);
  }
}
