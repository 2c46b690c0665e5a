/*
 * Abstract binding for one row of the adapter_wiz_ble_device_item layout. It exposes the
 * deviceCode and deviceName text views and one bindable ItemBleDevice whose setter a subclass
 * supplies. The inflate overloads build a new row from the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Overloads without
 * a component use DataBindingUtil's default.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice;

public abstract class AdapterWizBleDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceCode;

  @NonNull
  public final AppCompatTextView deviceName;

  /**
   * getItem returns this unchanged; it is null until the subclass setter stores an item.
   */
  @Bindable
  protected ItemBleDevice mItem;

  /**
   * Both text views arrive already found by the subclass and are assigned once.
   */
  protected AdapterWizBleDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceCode, AppCompatTextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceCode = deviceCode;
    this.deviceName = deviceName;
  }

  public abstract void setItem(@Nullable ItemBleDevice item);

  @Nullable
  public ItemBleDevice getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterWizBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static AdapterWizBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWizBleDeviceItemBinding>inflateInternal(inflater, R.layout.adapter_wiz_ble_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWizBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no layout parameters from a container at inflate time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static AdapterWizBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWizBleDeviceItemBinding>inflateInternal(inflater, R.layout.adapter_wiz_ble_device_item, null, false, component);
  }

  public static AdapterWizBleDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static AdapterWizBleDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an adapter_wiz_ble_device_item tree for the cast to hold.
    return (AdapterWizBleDeviceItemBinding)bind(component, view, R.layout.adapter_wiz_ble_device_item);
  }
}
