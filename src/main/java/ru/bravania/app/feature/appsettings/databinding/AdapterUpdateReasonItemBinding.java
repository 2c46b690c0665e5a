/*
 * Exposes one update reason row's views as typed fields and creates bindings for the
 * adapter_update_reason_item layout. It holds the bound ItemUpdateReason, which
 * AdapterUpdateReasonItemBindingImpl copies into the title and radio button on each pass. The
 * inflate and bind overloads without a component use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.widget.ItemUpdateReason;

/**
 * Binding for adapter_update_reason_item: one update reason row with its radio button and title. The item is the only variable.
 */
public abstract class AdapterUpdateReasonItemBinding extends ViewDataBinding {
  /**
   * Its checked state is written from the item's getChecked on each binding pass.
   */
  @NonNull
  public final AppCompatRadioButton itemBtn;

  /**
   * Its text is written from the item's getTitle on each binding pass.
   */
  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * The row's root, slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout reasonLayout;

  /**
   * Set through setItem. executeBindings reads it, and a null value leaves the title empty and the
   * button unchecked.
   */
  @Bindable
  protected ItemUpdateReason mItem;

  protected AdapterUpdateReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton itemBtn,
      AppCompatTextView itemTitle,
      ConstraintLayout reasonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtn = itemBtn;
    this.itemTitle = itemTitle;
    this.reasonLayout = reasonLayout;
  }

  /**
   * The implementation stores the item, marks bit 0x1 and requests a rebind, so the views change
   * on the next pass, not at once.
   */
  public abstract void setItem(@Nullable ItemUpdateReason item);

  @Nullable
  public ItemUpdateReason getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterUpdateReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapters this is usually called with the parent and false, so the row gets the parent's
    // layout params without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUpdateReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUpdateReasonItemBinding>inflateInternal(inflater, R.layout.adapter_update_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUpdateReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUpdateReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUpdateReasonItemBinding>inflateInternal(inflater, R.layout.adapter_update_reason_item, null, false, component);
  }

  public static AdapterUpdateReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUpdateReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a row view already inflated from
    // adapter_update_reason_item, cast to this type.
    return (AdapterUpdateReasonItemBinding)bind(component, view, R.layout.adapter_update_reason_item);
  }
}
