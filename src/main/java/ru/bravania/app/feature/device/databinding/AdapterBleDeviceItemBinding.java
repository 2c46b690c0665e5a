/*
 * Declares the abstract binding for the adapter_ble_device_item layout. It exposes four views as
 * public final fields and holds a bindable ItemBle that a subclass renders. The static inflate and
 * bind methods load or attach that layout through ViewDataBinding and cast the result to this
 * type. The overloads that take no component pass DataBindingUtil's default component, and getItem
 * returns what the subclass's setItem stored.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.ble.ItemBle;

public abstract class AdapterBleDeviceItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ItemBle mItem;

    // views
    @NonNull
    public final AppCompatTextView bleDeviceStatus;
    @NonNull
    public final AppCompatTextView deviceCode;
    @NonNull
    public final AppCompatTextView deviceName;
    @NonNull
    public final ConstraintLayout notificationsLayout;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete class watches.
     * The views arrive already located from the subclass's bindings array.
     */
    protected AdapterBleDeviceItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatTextView bleDeviceStatus
            , @NonNull androidx.appcompat.widget.AppCompatTextView deviceCode
            , @NonNull androidx.appcompat.widget.AppCompatTextView deviceName
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout notificationsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleDeviceStatus = bleDeviceStatus;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.notificationsLayout = notificationsLayout;
    }

    /**
     * Abstract so that the implementation can store the item, mark itself dirty and schedule a
     * rebind.
     */
    public abstract void setItem(@Nullable ItemBle Item);
    @Nullable
    public ItemBle getItem() {
        return mItem;
    }


    /**
     * When attachToRoot is false, root only supplies layout parameters and the row is not added to
     * it.
     */
    public static AdapterBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (AdapterBleDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ble_device_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AdapterBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, which leaves placement to the caller.
        return (AdapterBleDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ble_device_item, null, false, _bindingComponent);
    }

    public static AdapterBleDeviceItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterBleDeviceItemBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Attaches a binding to a view already inflated from adapter_ble_device_item instead of
        // inflating a new one.
        return (AdapterBleDeviceItemBinding)bind(_bindingComponent, view, R.layout.adapter_ble_device_item);
    }

}
