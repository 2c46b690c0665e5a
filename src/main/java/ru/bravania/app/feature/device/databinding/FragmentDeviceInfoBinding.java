/*
 * Declares the binding for the fragment_device_info layout: typed fields for its views, a
 * DeviceInfoViewModel slot and static entry points that inflate or attach it. The subclass
 * constructor passes the views in a fixed parameter order, and they never change afterwards. The
 * view model is set only through the abstract setViewModel, which the subclass implements to mark
 * state dirty and rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.DeviceInfoViewModel;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  /**
   * Shown only when the view model reports the device as shared; the subclass toggles it opposite
   * to a LinearLayout that is not exposed here.
   */
  @NonNull
  public final Button detachSharedDevice;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView devicePhone;

  @NonNull
  public final AppCompatTextView firmwareTitle;

  @NonNull
  public final AppCompatTextView firmwareVersion;

  /**
   * moveDevice and removeDevice get click listeners from the subclass that call the view model.
   * The subclass also hides removeDevice when hasGsmModule is false or null.
   */
  @NonNull
  public final Button moveDevice;

  @NonNull
  public final Button removeDevice;

  @NonNull
  public final AppCompatTextView serial;

  @NonNull
  public final AppCompatTextView serialTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView type;

  @NonNull
  public final AppCompatTextView typeDescr;

  /**
   * vinNumber and vinTitle are hidden together when isHereDevice is true.
   */
  @NonNull
  public final TextView vinNumber;

  @NonNull
  public final TextView vinTitle;

  /**
   * Null until setViewModel is called. The subclass then treats every value as null or false and
   * ignores clicks.
   */
  @Bindable
  protected DeviceInfoViewModel mViewModel;

  /**
   * The subclass passes array slots in this parameter order. Swapping two views of the same type
   * here would bind data to the wrong view with no error.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detachSharedDevice, ConstraintLayout deviceInfoLayout, AppCompatTextView deviceName,
      AppCompatTextView devicePhone, AppCompatTextView firmwareTitle,
      AppCompatTextView firmwareVersion, Button moveDevice, Button removeDevice,
      AppCompatTextView serial, AppCompatTextView serialTitle, Toolbar toolbar,
      AppCompatTextView type, AppCompatTextView typeDescr, TextView vinNumber, TextView vinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detachSharedDevice = detachSharedDevice;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceName = deviceName;
    this.devicePhone = devicePhone;
    this.firmwareTitle = firmwareTitle;
    this.firmwareVersion = firmwareVersion;
    this.moveDevice = moveDevice;
    this.removeDevice = removeDevice;
    this.serial = serial;
    this.serialTitle = serialTitle;
    this.toolbar = toolbar;
    this.type = type;
    this.typeDescr = typeDescr;
    this.vinNumber = vinNumber;
    this.vinTitle = vinTitle;
  }

  /**
   * The subclass stores the value, marks every observed value for reload and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

  @Nullable
  public DeviceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the view's binding against fragment_device_info and casts it to this type.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
