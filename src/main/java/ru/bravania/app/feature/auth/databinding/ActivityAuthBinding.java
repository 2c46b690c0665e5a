/*
 * Gives typed access to the auth activity layout: the FragmentContainerView host and a bindable
 * AuthFeatureViewModel slot. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_auth. The shorter overloads
 * supply DataBindingUtil's default component, and the subclass maps the views and decides what
 * setViewModel triggers.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

/**
 * Binding for R.layout.activity_auth: the host of the auth navigation graph and the
 * AuthFeatureViewModel the activity hands to it.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps, and final, so it points at
   * the same host for the binding's life.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostAuth;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected ru.bravania.app.feature.auth.AuthFeatureViewModel mViewModel;

  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navHostAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAuth = navHostAuth;
  }

  public abstract void setViewModel(@Nullable ru.bravania.app.feature.auth.AuthFeatureViewModel viewModel);

  @Nullable
  public ru.bravania.app.feature.auth.AuthFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for the activity_auth layout id to this type.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
