/*
 * Declares typed fields for the list and title views of the fragment_wiz_ble_devices layout, plus
 * a slot for a BleDevicesViewModel. Static methods either inflate that layout or attach to a view
 * that already exists, and each returns the binding. A subclass fills the two view fields through
 * the protected constructor and must implement setViewModel. getViewModel returns whatever that
 * implementation stored.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public abstract class FragmentWizBleDevicesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bleDevices;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectDeviceTitle;
    @Bindable
    protected ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentWizBleDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bleDevices
        , androidx.appcompat.widget.AppCompatTextView selectDeviceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleDevices = bleDevices;
        this.selectDeviceTitle = selectDeviceTitle;
    }
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel ViewModel);
    @Nullable
    public ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentWizBleDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBleDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentWizBleDevicesBinding>inflateInternal(inflater, R.layout.fragment_wiz_ble_devices, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWizBleDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, as if root were null and attachToRoot were false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBleDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentWizBleDevicesBinding>inflateInternal(inflater, R.layout.fragment_wiz_ble_devices, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWizBleDevicesBinding bind(@NonNull android.view.View view) {
        // Attaches to a view that was already inflated from this layout, using the default binding
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBleDevicesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the base lookup result for R.layout.fragment_wiz_ble_devices to this type.
        return (FragmentWizBleDevicesBinding)bind(bindingComponent, view, R.layout.fragment_wiz_ble_devices);
    }
}
