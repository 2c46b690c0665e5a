/*
 * Declares the binding type for the reed-list layout, holding its RecyclerView, its toolbar and a
 * ReedViewModel reference. Every static inflate and bind overload resolves to
 * R.layout.fragment_reed. The short forms pass DataBindingUtil's default component to the
 * deprecated forms, which call ViewDataBinding's inflateInternal or bind. A subclass supplies
 * setViewModel and fills the view fields through the constructor.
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
import ru.bravania.app.feature.device.settings.reed.ReedViewModel;

public abstract class FragmentReedBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView reed;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ReedViewModel mViewModel;

  protected FragmentReedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reed, Toolbar toolbar) {
    // _localFieldCount is the number of LiveData fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.reed = reed;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ReedViewModel viewModel);

  @Nullable
  public ReedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding component is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReedBinding>inflateInternal(inflater, R.layout.fragment_reed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached.
    return ViewDataBinding.<FragmentReedBinding>inflateInternal(inflater, R.layout.fragment_reed, null, false, component);
  }

  public static FragmentReedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the fragment_reed layout.
    return (FragmentReedBinding)bind(component, view, R.layout.fragment_reed);
  }
}
