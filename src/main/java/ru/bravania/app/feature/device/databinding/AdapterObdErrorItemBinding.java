/*
 * Base binding for the OBD error row: it holds the code, date and description text views and a
 * bindable ItemObdError that the concrete subclass renders. Static inflate and bind factories pass
 * the adapter_obd_error_item layout to ViewDataBinding, defaulting the binding component when none
 * is supplied.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.can.ItemObdError;

public abstract class AdapterObdErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorCode;

  @NonNull
  public final AppCompatTextView errorDate;

  @NonNull
  public final AppCompatTextView errorDescription;

  /**
   * Row item set through setItem and returned as-is by getItem; it is null until set, and the
   * subclass reads it on each rebind.
   */
  @Bindable
  protected ItemObdError mItem;

  /**
   * The three text views must be passed in this order; the subclass supplies them from its
   * bindings array.
   */
  protected AdapterObdErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorCode, AppCompatTextView errorDate, AppCompatTextView errorDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCode = errorCode;
    this.errorDate = errorDate;
    this.errorDescription = errorDescription;
  }

  public abstract void setItem(@Nullable ItemObdError item);

  @Nullable
  public ItemObdError getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterObdErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterObdErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_obd_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterObdErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterObdErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterObdErrorItemBinding>inflateInternal(inflater, R.layout.adapter_obd_error_item, null, false, component);
  }

  public static AdapterObdErrorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterObdErrorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return (AdapterObdErrorItemBinding)bind(component, view, R.layout.adapter_obd_error_item);
  }
}
