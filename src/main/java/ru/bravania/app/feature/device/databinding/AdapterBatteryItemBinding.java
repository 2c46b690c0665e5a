/*
 * Declares the abstract binding for the adapter_battery_item layout. It exposes three views as
 * public final fields and holds a bindable Battery that a subclass renders. The static inflate and
 * bind methods load or attach that layout through ViewDataBinding and cast the result to this
 * type. The overloads that take no component pass DataBindingUtil's default component. getBattery
 * returns the field that the subclass's setBattery writes.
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
import ru.bravania.app.feature.device.batterychart.model.Battery;

public abstract class AdapterBatteryItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Battery mBattery;

    // views
    @NonNull
    public final AppCompatTextView batteryDescription;
    @NonNull
    public final AppCompatTextView batteryTime;
    @NonNull
    public final ConstraintLayout historyBg;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete class watches.
     * The view arguments arrive already located by the subclass from its bindings array.
     */
    protected AdapterBatteryItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatTextView batteryDescription
            , @NonNull androidx.appcompat.widget.AppCompatTextView batteryTime
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout historyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryDescription = batteryDescription;
        this.batteryTime = batteryTime;
        this.historyBg = historyBg;
    }

    /**
     * Abstract so that the implementation can store the value, mark itself dirty and schedule a
     * rebind.
     */
    public abstract void setBattery(@Nullable Battery Battery);
    @Nullable
    public Battery getBattery() {
        return mBattery;
    }


    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated row is not
     * added to it.
     */
    public static AdapterBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (AdapterBatteryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_battery_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AdapterBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBatteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, which suits callers that add the view
        // themselves.
        return (AdapterBatteryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_battery_item, null, false, _bindingComponent);
    }

    public static AdapterBatteryItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterBatteryItemBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Attaches a binding to a view already inflated from adapter_battery_item instead of
        // inflating a new one.
        return (AdapterBatteryItemBinding)bind(_bindingComponent, view, R.layout.adapter_battery_item);
    }

}
