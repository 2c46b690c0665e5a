/*
 * Typed holder for adapter_history_filter_item, exposing its image view and one bindable
 * ItemFilter. The static inflate and bind methods create the binding or attach it to a view
 * through ViewDataBinding using the layout id. The concrete subclass supplies setItem, which
 * stores the item in mItem and schedules a rebind. getItem returns whatever was last set, or null
 * before any set.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.history.ItemFilter;

public abstract class AdapterHistoryFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected ItemFilter mItem;

  protected AdapterHistoryFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Abstract because storing the item must also mark it dirty and request a rebind, which the
   * subclass does.
   */
  public abstract void setItem(@Nullable ItemFilter item);

  @Nullable
  public ItemFilter getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHistoryFilterItemBinding>inflateInternal(inflater, R.layout.adapter_history_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view comes back detached and without parent layout params.
    return ViewDataBinding.<AdapterHistoryFilterItemBinding>inflateInternal(inflater, R.layout.adapter_history_filter_item, null, false, component);
  }

  public static AdapterHistoryFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the lookup return the binding for
    // adapter_history_filter_item, which is then cast to this type.
    return (AdapterHistoryFilterItemBinding)bind(component, view, R.layout.adapter_history_filter_item);
  }
}
