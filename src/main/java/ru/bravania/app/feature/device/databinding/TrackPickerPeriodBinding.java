/*
 * Base binding for the period part of the track picker, exposing a container layout, three text
 * views and a TrackViewModel variable. TrackPickerBindingImpl holds an instance as an included
 * binding, pushes its own model through setTrackViewModel, and then executes this binding's
 * pending work. Static overloads inflate or bind R.layout.track_picker_period and use
 * DataBindingUtil's default component when none is passed. Subclasses supply the views through the
 * constructor and implement the setter.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class TrackPickerPeriodBinding extends ViewDataBinding {
    /**
     * The views are final and non-null, and they are received from the subclass after it maps the
     * layout.
     */
    @NonNull
    public final android.widget.LinearLayout trackPickerTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackPickerTimeView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackPickerTimeView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackPickerTimeView3;
    /**
     * Read by getTrackViewModel, and null until a parent binding or caller sets it.
     */
    @Bindable
    protected ru.bravania.app.feature.device.map.TrackViewModel mTrackViewModel;
    /**
     * _localFieldCount is forwarded unchanged, and the four views are stored in the order given.
     */
    protected TrackPickerPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout trackPickerTime, androidx.appcompat.widget.AppCompatTextView trackPickerTimeView1
        , androidx.appcompat.widget.AppCompatTextView trackPickerTimeView2
        , androidx.appcompat.widget.AppCompatTextView trackPickerTimeView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackPickerTime = trackPickerTime;
        this.trackPickerTimeView1 = trackPickerTimeView1;
        this.trackPickerTimeView2 = trackPickerTimeView2;
        this.trackPickerTimeView3 = trackPickerTimeView3;
    }
    /**
     * Abstract so the subclass can mark its own dirty state and schedule a rebind when the model
     * changes.
     */
    public abstract void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel);
    @Nullable
    public ru.bravania.app.feature.device.map.TrackViewModel getTrackViewModel() {
        return mTrackViewModel;
    }
    @NonNull
    public static TrackPickerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<TrackPickerPeriodBinding>inflateInternal(inflater, R.layout.track_picker_period, root, attachToRoot, component);
    }
    @NonNull
    public static TrackPickerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the period view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<TrackPickerPeriodBinding>inflateInternal(inflater, R.layout.track_picker_period, null, false, component);
    }
    @NonNull
    public static TrackPickerPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerPeriodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a track_picker_period layout.
        return (TrackPickerPeriodBinding)bind(component, view, R.layout.track_picker_period);
    }
}
