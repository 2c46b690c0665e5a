/*
 * Declares the binding for the control list's loading placeholder, which holds only a
 * ShimmerFrameLayout and no data variables. Its inflate and bind factories resolve through
 * ViewDataBinding with the adapter_control_loading_item layout and default to DataBindingUtil's
 * default component. The deprecated overloads let a caller pass its own component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.bravania.app.feature.device.R;

public abstract class AdapterControlLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * With no bindable field, the constructor only records the shimmer view alongside the superclass
   * setup.
   */
  protected AdapterControlLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmer = shimmer;
  }

  @NonNull
  public static AdapterControlLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which inflates
    // adapter_control_loading_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterControlLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given its layout params are applied; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<AdapterControlLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_control_loading_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterControlLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterControlLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are not applied, so the caller sets
    // them when adding the view.
    return ViewDataBinding.<AdapterControlLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_control_loading_item, null, false, component);
  }

  @NonNull
  public static AdapterControlLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterControlLoadingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view that was already inflated from adapter_control_loading_item.
    return (AdapterControlLoadingItemBinding)bind(component, view, R.layout.adapter_control_loading_item);
  }
}
