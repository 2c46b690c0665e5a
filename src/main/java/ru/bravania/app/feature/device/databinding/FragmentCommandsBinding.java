/*
 * Declares the binding for the commands fragment layout. It exposes the layout's RecyclerView and
 * Toolbar as final fields and holds one bindable CommandsViewModel whose setter a subclass
 * supplies. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_commands, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import ru.bravania.app.feature.device.commands.CommandsViewModel;

public abstract class FragmentCommandsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CommandsViewModel mViewModel;

  /**
   * The subclass passes the view references it resolved, along with its count of observed slots.
   */
  protected FragmentCommandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CommandsViewModel viewModel);

  @Nullable
  public CommandsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. The binding is returned either
   * way.
   */
  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommandsBinding>inflateInternal(inflater, R.layout.fragment_commands, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommandsBinding>inflateInternal(inflater, R.layout.fragment_commands, null, false, component);
  }

  @NonNull
  public static FragmentCommandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_commands.
   */
  @Deprecated
  public static FragmentCommandsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommandsBinding)bind(component, view, R.layout.fragment_commands);
  }
}
