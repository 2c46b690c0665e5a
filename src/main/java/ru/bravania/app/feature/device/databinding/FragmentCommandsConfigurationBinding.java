/*
 * Wraps the fragment_commands_configuration layout, which exposes no views with ids, and adds a
 * CommandsConfigurationViewModel slot. The static inflate and bind factories pin every call to
 * that layout id and let the data-binding base class construct the subclass that implements
 * setViewModel.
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

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsConfigurationViewModel;

public abstract class FragmentCommandsConfigurationBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel. getViewModel returns the last value stored,
   * or null.
   */
  @Bindable
  protected CommandsConfigurationViewModel mViewModel;

  /**
   * Takes no view arguments because the layout publishes none.
   */
  protected FragmentCommandsConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CommandsConfigurationViewModel viewModel);

  @Nullable
  public CommandsConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root only lends
   * layout parameters.
   */
  @NonNull
  public static FragmentCommandsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the view tree inflated and the binding class returned.
    return ViewDataBinding.<FragmentCommandsConfigurationBinding>inflateInternal(inflater, R.layout.fragment_commands_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommandsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommandsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommandsConfigurationBinding>inflateInternal(inflater, R.layout.fragment_commands_configuration, null, false, component);
  }

  /**
   * Expects the root of fragment_commands_configuration. The two-argument form resolves the
   * binding by that layout id before casting.
   */
  public static FragmentCommandsConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommandsConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommandsConfigurationBinding)bind(component, view, R.layout.fragment_commands_configuration);
  }
}
