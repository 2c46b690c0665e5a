/*
 * Holds the RecyclerView of the fragment_embedded_commands layout together with two bindable view
 * models, a CommandsViewModel and a DeviceFeatureViewModel, and provides the static factories that
 * inflate or bind that layout. Both setters are abstract, so a concrete subclass decides how each
 * model reaches the views. The getters only return the stored fields, which are null until set.
 * Every factory resolves to ViewDataBinding with R.layout.fragment_embedded_commands.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsViewModel;

public abstract class FragmentEmbeddedCommandsBinding extends ViewDataBinding {
  /**
   * The one view that gets a public field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CommandsViewModel mViewModel;

  /**
   * Kept apart from mViewModel; each has its own setter, so one can be replaced without touching
   * the other.
   */
  @Bindable
  protected DeviceFeatureViewModel mFeatureViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected FragmentEmbeddedCommandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CommandsViewModel viewModel);

  @Nullable
  public CommandsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable DeviceFeatureViewModel featureViewModel);

  @Nullable
  public DeviceFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentEmbeddedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmbeddedCommandsBinding>inflateInternal(inflater, R.layout.fragment_embedded_commands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmbeddedCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentEmbeddedCommandsBinding>inflateInternal(inflater, R.layout.fragment_embedded_commands, null, false, component);
  }

  public static FragmentEmbeddedCommandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmbeddedCommandsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_embedded_commands.
    return (FragmentEmbeddedCommandsBinding)bind(component, view, R.layout.fragment_embedded_commands);
  }
}
