/*
 * Declares the binding for the adapter_control_general_item layout: an image view and a text view
 * showing one ItemTelemetry value. Every inflate and bind entry point ends in ViewDataBinding with
 * this layout id, which yields the concrete subclass that implements setItem. Callers set the
 * item, and the subclass refreshes both views on its next rebind.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.item.ItemTelemetry;

public abstract class AdapterControlGeneralItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView indicatorImage;

  @NonNull
  public final AppCompatTextView indicatorValue;

  /**
   * Last item passed to setItem; getItem returns it and the subclass reads it when rebinding. It
   * stays null until setItem is called.
   */
  @Bindable
  protected ItemTelemetry mItem;

  protected AdapterControlGeneralItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView indicatorImage, AppCompatTextView indicatorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorImage = indicatorImage;
    this.indicatorValue = indicatorValue;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views change on
   * the next pass and not in this call.
   */
  public abstract void setItem(@Nullable ItemTelemetry item);

  @Nullable
  public ItemTelemetry getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterControlGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent(); all four
    // inflate paths reach inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterControlGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterControlGeneralItemBinding>inflateInternal(inflater, R.layout.adapter_control_general_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterControlGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterControlGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, and the caller
    // must add it to a container.
    return ViewDataBinding.<AdapterControlGeneralItemBinding>inflateInternal(inflater, R.layout.adapter_control_general_item, null, false, component);
  }

  public static AdapterControlGeneralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterControlGeneralItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against adapter_control_general_item and casts it to this
    // type.
    return (AdapterControlGeneralItemBinding)bind(component, view, R.layout.adapter_control_general_item);
  }
}
