/*
 * Exposes the views of the fragment_ble_connection layout as final fields and stores the Bluetooth
 * connection view model bound to them. inflate creates the view tree and the binding in one call
 * through ViewDataBinding.inflateInternal, while bind attaches to a tree that already exists. The
 * protected constructor sets every field once. A subclass decides how setViewModel pushes the
 * model into the views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.ble.BleConnectionViewModel;

public abstract class FragmentBleConnectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autostartSettingsLayout;

  @NonNull
  public final AppCompatTextView autostartSettingsView;

  @NonNull
  public final AppCompatTextView batterySaverSettingsView;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView turboBleDescription;

  @NonNull
  public final ConstraintLayout turboBleLayout;

  @NonNull
  public final SwitchCompat turboBleSwitch;

  @NonNull
  public final AppCompatTextView turboBluetooth;

  /**
   * Holds the model last passed to setViewModel. It is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected BleConnectionViewModel mViewModel;

  /**
   * The view arguments arrive already cast. _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  protected FragmentBleConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout autostartSettingsLayout,
      AppCompatTextView autostartSettingsView, AppCompatTextView batterySaverSettingsView,
      View divider, Toolbar toolbar, AppCompatTextView turboBleDescription,
      ConstraintLayout turboBleLayout, SwitchCompat turboBleSwitch,
      AppCompatTextView turboBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autostartSettingsLayout = autostartSettingsLayout;
    this.autostartSettingsView = autostartSettingsView;
    this.batterySaverSettingsView = batterySaverSettingsView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.turboBleDescription = turboBleDescription;
    this.turboBleLayout = turboBleLayout;
    this.turboBleSwitch = turboBleSwitch;
    this.turboBluetooth = turboBluetooth;
  }

  /**
   * Subclasses keep the model and request a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable BleConnectionViewModel viewModel);

  @Nullable
  public BleConnectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters. When it is true, the
   * inflated views are also added to root.
   */
  @NonNull
  public static FragmentBleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleConnectionBinding>inflateInternal(inflater, R.layout.fragment_ble_connection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentBleConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the plain inflate, but uses the given binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentBleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleConnectionBinding>inflateInternal(inflater, R.layout.fragment_ble_connection, null, false, component);
  }

  /**
   * Wraps an existing fragment_ble_connection root view. The cast throws if the binding found
   * there is of another type.
   */
  public static FragmentBleConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBleConnectionBinding)bind(component, view, R.layout.fragment_ble_connection);
  }
}
