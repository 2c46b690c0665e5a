/*
 * Declares the binding for one access time interval row in adapter_access_time_item, with a
 * RadioButton and a title text view, and holds the ItemAccessTimeInterval being shown in mItem.
 * setItem is left to the subclass, which stores the item and drives rebinding; getItem returns the
 * stored value, or null before any set. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which inflate the row layout or bind an existing view
 * to it.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.ItemAccessTimeInterval;
import ru.bravania.app.feature.sharing.R;

public abstract class AdapterAccessTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemBtn;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Null until setItem is called. It is protected so the implementing subclass can assign it.
   */
  @Bindable
  protected ItemAccessTimeInterval mItem;

  protected AdapterAccessTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton itemBtn, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtn = itemBtn;
    this.itemTitle = itemTitle;
  }

  /**
   * Implementations store the item and request a rebind so the button and title reflect it.
   */
  public abstract void setItem(@Nullable ItemAccessTimeInterval item);

  @Nullable
  public ItemAccessTimeInterval getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterAccessTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccessTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterAccessTimeItemBinding>inflateInternal(inflater, R.layout.adapter_access_time_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterAccessTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccessTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller attaches the row.
    return ViewDataBinding.<AdapterAccessTimeItemBinding>inflateInternal(inflater, R.layout.adapter_access_time_item, null, false, bindingComponent);
  }

  public static AdapterAccessTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAccessTimeItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from adapter_access_time_item.
    return (AdapterAccessTimeItemBinding)bind(bindingComponent, view, R.layout.adapter_access_time_item);
  }
}
