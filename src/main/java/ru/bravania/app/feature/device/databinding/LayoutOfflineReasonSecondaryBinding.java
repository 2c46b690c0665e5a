/*
 * Declares the views and the ConnectionStatusViewModel variable for the secondary offline-reason
 * layout: a FrameLayout holding one reason text. It also offers static inflate and bind entry
 * points. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.layout_offline_reason_secondary, and bind wraps a view already inflated from that
 * layout. Overloads without a component argument forward to the Object-component versions with
 * DataBindingUtil's default component. The concrete subclass supplies the views and implements
 * setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel;

public abstract class LayoutOfflineReasonSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout offlineReasonLayout;

  @NonNull
  public final AppCompatTextView offlineReasonView;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected ConnectionStatusViewModel mViewModel;

  /**
   * The subclass passes the views it has already mapped and cast; the final fields keep them for
   * the life of the binding.
   */
  protected LayoutOfflineReasonSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout offlineReasonLayout, AppCompatTextView offlineReasonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineReasonLayout = offlineReasonLayout;
    this.offlineReasonView = offlineReasonView;
  }

  public abstract void setViewModel(@Nullable ConnectionStatusViewModel viewModel);

  @Nullable
  public ConnectionStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the binding is returned either
   * way.
   */
  @NonNull
  public static LayoutOfflineReasonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutOfflineReasonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutOfflineReasonSecondaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_reason_secondary, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static LayoutOfflineReasonSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutOfflineReasonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutOfflineReasonSecondaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_reason_secondary, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static LayoutOfflineReasonSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutOfflineReasonSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOfflineReasonSecondaryBinding)bind(component, view, R.layout.layout_offline_reason_secondary);
  }
}
