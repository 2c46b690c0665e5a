/*
 * Declares the typed binding base for the adapter_fields_item layout, exposing its title and
 * description text views and a VehiclesViewModel slot. Every inflate and bind overload ends in a
 * ViewDataBinding helper given that layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component. setViewModel is abstract, so getViewModel returns whatever
 * a subclass's setter stored.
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
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class AdapterFieldsItemBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor, so callers may keep references to
   * them for the binding's lifetime.
   */
  @NonNull
  public final AppCompatTextView itemDescr;

  @NonNull
  public final AppCompatTextView itemTitle;

  @Bindable
  protected VehiclesViewModel mViewModel;

  /**
   * Views arrive already located by the subclass in alphabetical field order, description before
   * title. Both have the same type, so swapping them would still compile.
   */
  protected AdapterFieldsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemDescr, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescr = itemDescr;
    this.itemTitle = itemTitle;
  }

  public abstract void setViewModel(@Nullable VehiclesViewModel viewModel);

  @Nullable
  public VehiclesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterFieldsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with root null there is no parent
    // to take layout params from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFieldsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFieldsItemBinding>inflateInternal(inflater, R.layout.adapter_fields_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFieldsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFieldsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<AdapterFieldsItemBinding>inflateInternal(inflater, R.layout.adapter_fields_item, null, false, component);
  }

  public static AdapterFieldsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFieldsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this view being the one made for
    // adapter_fields_item.
    return (AdapterFieldsItemBinding)bind(component, view, R.layout.adapter_fields_item);
  }
}
