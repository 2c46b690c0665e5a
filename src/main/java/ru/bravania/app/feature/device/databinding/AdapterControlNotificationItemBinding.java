/*
 * Declares the image, text and shimmer views of the notification indicator row, its bindable
 * ItemTelemetryImpl, and the ways to obtain a binding. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.adapter_control_notification_item. The short overloads pass
 * DataBindingUtil.getDefaultComponent(). A subclass for the inflated layout variant fills the
 * views through the protected constructor and implements setItem. That subclass stores into mItem,
 * which getItem then returns.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.AlertImageView;
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl;

/**
 * Binding for adapter_control_notification_item, the parking-pay indicator of the telemetry strip. The shimmer runs while a session is active.
 */
public abstract class AdapterControlNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final AlertImageView indicatorImage;

  @NonNull
  public final AppCompatTextView indicatorValue;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Written by the subclass's setItem and read by getItem and executeBindings. It is null until an
   * item is set.
   */
  @Bindable
  protected ItemTelemetryImpl mItem;

  /**
   * The fields are final and set once, in the order the subclasses read bindings slots 1 to 3.
   */
  protected AdapterControlNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AlertImageView indicatorImage, AppCompatTextView indicatorValue, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorImage = indicatorImage;
    this.indicatorValue = indicatorValue;
    this.shimmer = shimmer;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the views change on the
   * next binding pass.
   */
  public abstract void setItem(@Nullable ItemTelemetryImpl item);

  @Nullable
  public ItemTelemetryImpl getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterControlNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterControlNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only takes layout params from root and is not added to it.
    return ViewDataBinding.<AdapterControlNotificationItemBinding>inflateInternal(inflater, R.layout.adapter_control_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterControlNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterControlNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<AdapterControlNotificationItemBinding>inflateInternal(inflater, R.layout.adapter_control_notification_item, null, false, component);
  }

  public static AdapterControlNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterControlNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found or created for a view inflated from this layout, cast to this
    // type.
    return (AdapterControlNotificationItemBinding)bind(component, view, R.layout.adapter_control_notification_item);
  }
}
