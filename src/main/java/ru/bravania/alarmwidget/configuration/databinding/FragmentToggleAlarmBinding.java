/*
 * Base type for the toggle-alarm layout binding. It exposes the alarms RecyclerView and the fab as
 * public fields and keeps the bindable view model that subclasses set through setViewModel. Its
 * static inflate and bind entry points create or attach a binding for
 * R.layout.fragment_toggle_alarm.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel;
import ru.bravania.alarmwidget.configuration.R;

public abstract class FragmentToggleAlarmBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView alarms;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @Bindable
    protected AlarmWidgetFeatureViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed data slots the subclass uses. The two views
     * arrive already cast from the subclass's bindings array.
     */
    protected FragmentToggleAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView alarms
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarms = alarms;
        this.fab = fab;
    }

    public abstract void setViewModel(@Nullable ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel);

    @Nullable
    public ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static FragmentToggleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentToggleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToggleAlarmBinding>inflateInternal(inflater, R.layout.fragment_toggle_alarm, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentToggleAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentToggleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<FragmentToggleAlarmBinding>inflateInternal(inflater, R.layout.fragment_toggle_alarm, null, false, component);
    }
    @NonNull
    public static FragmentToggleAlarmBinding bind(@NonNull View view) {
        // Binds an existing view inflated from fragment_toggle_alarm, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentToggleAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentToggleAlarmBinding)bind(component, view, R.layout.fragment_toggle_alarm);
    }
}
