/*
 * Declares the binding for the beacon monitoring screen: two text views and a bindable
 * BeaconMonitoringViewModel, plus static factories that inflate the fragment_wiz_beacon_monitoring
 * layout or bind an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component to their component-taking partners. Every factory path ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id.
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
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewModel;

public abstract class FragmentWizBeaconMonitoringBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;

    public final androidx.appcompat.widget.AppCompatTextView textView2;

    /**
     * Written by the concrete binding's setViewModel, which also schedules the rebind;
     * getViewModel returns it as is, null until set.
     */
    @Bindable
    protected BeaconMonitoringViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views are cast by
     * the subclass from its bindings array.
     */
    protected FragmentWizBeaconMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView textView,
            androidx.appcompat.widget.AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
    }

    /**
     * Abstract so the concrete binding can mark its dirty flags and request a rebind along with
     * storing the value.
     */
    public abstract void setViewModel(@Nullable BeaconMonitoringViewModel viewModel);

    @Nullable
    public BeaconMonitoringViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizBeaconMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWizBeaconMonitoringBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_monitoring, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWizBeaconMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentWizBeaconMonitoringBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_monitoring, null, false, component);
    }
    @NonNull
    public static FragmentWizBeaconMonitoringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view using the monitoring layout id.
        return (FragmentWizBeaconMonitoringBinding)bind(component, view, R.layout.fragment_wiz_beacon_monitoring);
    }
}
