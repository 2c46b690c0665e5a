/*
 * Binds one row of the device-selection list to an ItemDevice, which is held in mItem. It offers
 * static factories that either inflate the adapter_wiz_device_select_item layout or attach to a
 * view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the overloads that take one. Those overloads
 * hand the layout id to the ViewDataBinding base. setItem is abstract, so a concrete subclass must
 * store the value in mItem for getItem to return it.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice;

public abstract class AdapterWizDeviceSelectItemBinding extends ViewDataBinding {
  @Bindable
  protected ItemDevice mItem;

  protected AdapterWizDeviceSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemDevice item);

  @Nullable
  public ItemDevice getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterWizDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. When attachToRoot is true, the inflated row is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWizDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWizDeviceSelectItemBinding>inflateInternal(inflater, R.layout.adapter_wiz_device_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWizDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWizDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the row is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<AdapterWizDeviceSelectItemBinding>inflateInternal(inflater, R.layout.adapter_wiz_device_select_item, null, false, component);
  }

  public static AdapterWizDeviceSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWizDeviceSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from this row layout, because the base bind picks the
    // concrete binding by that layout id.
    return (AdapterWizDeviceSelectItemBinding)bind(component, view, R.layout.adapter_wiz_device_select_item);
  }
}
