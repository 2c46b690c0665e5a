/*
 * Declares the typed view references and the ConnectionStatusViewModel variable for
 * layout_offline_reason, plus the static ways to create that binding. The inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.layout_offline_reason, and bind wraps a
 * view already inflated from that layout. Each overload without a component argument forwards to
 * its Object-component twin, passing DataBindingUtil's default component. The concrete subclass
 * fills the final view fields from its mapped view array and implements setViewModel, which is
 * where rebinding gets scheduled.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel;

public abstract class LayoutOfflineReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateTimeView;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final ConstraintLayout offlineReasonLayout;

  @NonNull
  public final AppCompatTextView offlineReasonView;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected ConnectionStatusViewModel mViewModel;

  /**
   * Receives views the subclass has already found and cast; because the fields are final, they
   * stay fixed for the life of the binding.
   */
  protected LayoutOfflineReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateTimeView, AppCompatImageView info,
      ConstraintLayout offlineReasonLayout, AppCompatTextView offlineReasonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeView = dateTimeView;
    this.info = info;
    this.offlineReasonLayout = offlineReasonLayout;
    this.offlineReasonView = offlineReasonView;
  }

  public abstract void setViewModel(@Nullable ConnectionStatusViewModel viewModel);

  @Nullable
  public ConnectionStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOfflineReasonBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutOfflineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root becomes the binding root; when attachToRoot is true it is also added to
    // root.
    return (LayoutOfflineReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_reason, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LayoutOfflineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutOfflineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutOfflineReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_offline_reason, null, false, component);
  }

  /**
   * For a view that was inflated from layout_offline_reason by other means; the default component
   * is passed on.
   */
  public static LayoutOfflineReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutOfflineReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOfflineReasonBinding)bind(component, view, R.layout.layout_offline_reason);
  }
}
