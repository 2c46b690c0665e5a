/*
 * Gives typed access to the views of the fragment_ble_settings layout, such as the device list,
 * the add-device button and the hint block. It also keeps the Bluetooth settings view model bound
 * to them. inflate builds the views and the binding together through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree that already exists. Every
 * view field is final and filled once by the protected constructor, and a subclass supplies
 * setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel;

public abstract class FragmentBleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewDevice;

  @NonNull
  public final MaterialButton autoConnect;

  @NonNull
  public final AppCompatTextView bleConnection;

  @NonNull
  public final AppCompatTextView bleSettingsDescription;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView noDevices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView regDevicesTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected BleSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * come in already cast, in field order.
   */
  protected FragmentBleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewDevice, MaterialButton autoConnect,
      AppCompatTextView bleConnection, AppCompatTextView bleSettingsDescription,
      LinearLayout hintContainer, AppCompatImageView hintIcon, AppCompatTextView hintText,
      AppCompatTextView noDevices, RecyclerView recyclerView, AppCompatTextView regDevicesTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDevice = addNewDevice;
    this.autoConnect = autoConnect;
    this.bleConnection = bleConnection;
    this.bleSettingsDescription = bleSettingsDescription;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.noDevices = noDevices;
    this.recyclerView = recyclerView;
    this.regDevicesTitle = regDevicesTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind so the views read from it. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable BleSettingsViewModel viewModel);

  @Nullable
  public BleSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root provides layout parameters, and when attachToRoot is true it also receives the inflated
   * tree as a child. The default binding component is used.
   */
  @NonNull
  public static FragmentBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSettingsBinding>inflateInternal(inflater, R.layout.fragment_ble_settings, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root stays detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentBleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component in place of the default one, still with no
   * parent.
   */
  @NonNull
  @Deprecated
  public static FragmentBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSettingsBinding>inflateInternal(inflater, R.layout.fragment_ble_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_ble_settings tree. The cast fails if the binding
   * found for it is of another type.
   */
  public static FragmentBleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBleSettingsBinding)bind(component, view, R.layout.fragment_ble_settings);
  }
}
