/*
 * Declares typed handles for the RecyclerView and Toolbar of the fragment_fsp_access_shared layout
 * and holds the FspAccessSharedViewModel used by its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to an already
 * inflated view. Overloads without a component argument pass DataBindingUtil's default component.
 * A concrete subclass supplies setViewModel and the actual view updates.
 */
package ru.bravania.app.feature.sharing.databinding;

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

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.fsp.FspAccessSharedViewModel;

public abstract class FragmentFspAccessSharedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it and is null until a view model
   * has been set.
   */
  @Bindable
  protected FspAccessSharedViewModel mViewModel;

  protected FragmentFspAccessSharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activeList, Toolbar toolbar) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeList = activeList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FspAccessSharedViewModel viewModel);

  @Nullable
  public FspAccessSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFspAccessSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFspAccessSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentFspAccessSharedBinding>inflateInternal(inflater, R.layout.fragment_fsp_access_shared, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFspAccessSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFspAccessSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentFspAccessSharedBinding>inflateInternal(inflater, R.layout.fragment_fsp_access_shared, null, false, component);
  }

  public static FragmentFspAccessSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFspAccessSharedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_fsp_access_shared; the result is cast to
    // this binding type.
    return (FragmentFspAccessSharedBinding)bind(component, view, R.layout.fragment_fsp_access_shared);
  }
}
