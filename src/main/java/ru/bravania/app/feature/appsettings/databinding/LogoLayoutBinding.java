/*
 * Declares the binding for logo_layout: the two ImageViews it exposes and an AboutViewModel slot,
 * with static factories for inflating or attaching. Each inflate or bind overload that takes no
 * component passes DataBindingUtil's default component to the overload that does, and that
 * overload hands R.layout.logo_layout to ViewDataBinding. The concrete subclass supplies
 * setViewModel and the view updates.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.about.AboutViewModel;

public abstract class LogoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView logoNameImage;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * Subclasses pass the views they found in this order; _localFieldCount tells the base class how
   * many observables it will track.
   */
  protected LogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView logoNameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.logoNameImage = logoNameImage;
  }

  /**
   * LogoLayoutBindingImpl stores the value in mViewModel and schedules a rebind; getViewModel only
   * returns what was stored.
   */
  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoLayoutBinding>inflateInternal(inflater, R.layout.logo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<LogoLayoutBinding>inflateInternal(inflater, R.layout.logo_layout, null, false, component);
  }

  public static LogoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from logo_layout instead of inflating a new one.
    return (LogoLayoutBinding)bind(component, view, R.layout.logo_layout);
  }
}
