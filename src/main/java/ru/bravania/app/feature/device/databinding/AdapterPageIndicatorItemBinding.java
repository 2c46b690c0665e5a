/*
 * Base binding for the page indicator item: it exposes the layout's single ImageView and declares
 * no bindable variables, so there is no item to set. Static inflate and bind factories pass
 * adapter_page_indicator_item to ViewDataBinding, using the default binding component when none is
 * given.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class AdapterPageIndicatorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicator;

  /**
   * Takes the indicator view already found by the subclass; the local field count passes straight
   * to ViewDataBinding.
   */
  protected AdapterPageIndicatorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static AdapterPageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_page_indicator_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<AdapterPageIndicatorItemBinding>inflateInternal(inflater, R.layout.adapter_page_indicator_item, null, false, component);
  }

  public static AdapterPageIndicatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPageIndicatorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (AdapterPageIndicatorItemBinding)bind(component, view, R.layout.adapter_page_indicator_item);
  }
}
