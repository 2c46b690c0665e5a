/*
 * Gives typed access to the fragment_app_support layout: its toolbar, four row layouts, and one
 * bindable AppSupportFeatureViewModel. getViewModel returns whatever the subclass's setter last
 * stored, which is null until a model is set. Static inflate and bind overloads wrap
 * ViewDataBinding.inflateInternal and bind with this layout id, using DataBindingUtil's default
 * component when none is passed.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel;
import ru.bravania.app.feature.appsupport.R;

public abstract class FragmentAppSupportBinding extends ViewDataBinding {
  /**
   * Declared non-null: each row layout is expected to exist in every variant of this layout.
   */
  @NonNull
  public final LinearLayout appTourLayout;

  @NonNull
  public final LinearLayout docsLayout;

  @NonNull
  public final LinearLayout reserveChannelLayout;

  @NonNull
  public final LinearLayout telegramLayout;

  /**
   * The screen's toolbar, exposed so the host can configure it directly.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned by the subclass's setter; this class only reads it.
   */
  @Bindable
  protected AppSupportFeatureViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped view array; their order must match the
   * subclass's casts.
   */
  protected FragmentAppSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appTourLayout, LinearLayout docsLayout, LinearLayout reserveChannelLayout,
      LinearLayout telegramLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTourLayout = appTourLayout;
    this.docsLayout = docsLayout;
    this.reserveChannelLayout = reserveChannelLayout;
    this.telegramLayout = telegramLayout;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model and schedules a rebind, so it takes effect on the next
   * pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AppSupportFeatureViewModel viewModel);

  @Nullable
  public AppSupportFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need no custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view comes back detached.
    return ViewDataBinding.<FragmentAppSupportBinding>inflateInternal(inflater, R.layout.fragment_app_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the view gets no parent layout params.
    return ViewDataBinding.<FragmentAppSupportBinding>inflateInternal(inflater, R.layout.fragment_app_support, null, false, component);
  }

  public static FragmentAppSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view to this type.
    return (FragmentAppSupportBinding)bind(component, view, R.layout.fragment_app_support);
  }
}
