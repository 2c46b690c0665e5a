/*
 * Exposes the views of the fragment_fields layout, a RecyclerView and a Toolbar, as final fields,
 * and holds the VehiclesViewModel that the layout binds to. Each static inflate and bind overload
 * ends in inflateInternal or the library bind call with R.layout.fragment_fields. The binding
 * object returned there fills the view fields through the protected constructor. Callers hand over
 * the model through the abstract setViewModel, which the subclass implements; getViewModel only
 * reads the stored value back.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class FragmentFieldsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and null until a model is set; getViewModel returns it
   * as is.
   */
  @Bindable
  protected VehiclesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1.
   */
  protected FragmentFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VehiclesViewModel viewModel);

  @Nullable
  public VehiclesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFieldsBinding>inflateInternal(inflater, R.layout.fragment_fields, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params for the
   * root view.
   */
  @NonNull
  public static FragmentFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFieldsBinding>inflateInternal(inflater, R.layout.fragment_fields, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_fields, using the default component.
   */
  @NonNull
  public static FragmentFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFieldsBinding)bind(component, view, R.layout.fragment_fields);
  }
}
