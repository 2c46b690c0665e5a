/*
 * Base binding for the track picker layout. It holds typed references to its views, two included
 * sub-bindings for the period and section parts, and the TrackViewModel variable. Subclasses pass
 * the views through the constructor and implement setTrackViewModel, which must store the model in
 * mTrackViewModel for getTrackViewModel to return it. Static inflate and bind overloads build an
 * instance from R.layout.track_picker and use DataBindingUtil's default component when none is
 * given.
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

public abstract class TrackPickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout trackPicker;
    @NonNull
    public final android.widget.LinearLayout trackPickerContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackPickerEmpty;
    /**
     * The included period layout is exposed as its own binding rather than as a view, so its model
     * and pending state are driven through that binding.
     */
    @NonNull
    public final ru.bravania.app.feature.device.databinding.TrackPickerPeriodBinding trackPickerPeriod;
    @NonNull
    public final android.widget.FrameLayout trackPickerProgress;
    @NonNull
    public final android.widget.LinearLayout trackPickerScroller;
    /**
     * The included section layout is exposed as its own binding, like the period part.
     */
    @NonNull
    public final ru.bravania.app.feature.device.databinding.TrackPickerSectionBinding trackPickerSection;
    @NonNull
    public final ru.bravania.app.feature.device.map.support.SectionsView trackSections;
    /**
     * Read by getTrackViewModel, and null until setTrackViewModel runs.
     */
    @Bindable
    protected ru.bravania.app.feature.device.map.TrackViewModel mTrackViewModel;
    /**
     * _localFieldCount is the number of observed slots the subclass will register, and it is
     * passed up unchanged; the views arrive already cast by the subclass.
     */
    protected TrackPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout trackPicker, android.widget.LinearLayout trackPickerContent
        , androidx.appcompat.widget.AppCompatTextView trackPickerEmpty
        , ru.bravania.app.feature.device.databinding.TrackPickerPeriodBinding trackPickerPeriod
        , android.widget.FrameLayout trackPickerProgress
        , android.widget.LinearLayout trackPickerScroller
        , ru.bravania.app.feature.device.databinding.TrackPickerSectionBinding trackPickerSection
        , ru.bravania.app.feature.device.map.support.SectionsView trackSections
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackPicker = trackPicker;
        this.trackPickerContent = trackPickerContent;
        this.trackPickerEmpty = trackPickerEmpty;
        this.trackPickerPeriod = trackPickerPeriod;
        this.trackPickerProgress = trackPickerProgress;
        this.trackPickerScroller = trackPickerScroller;
        this.trackPickerSection = trackPickerSection;
        this.trackSections = trackSections;
    }
    /**
     * Abstract so the subclass can mark its dirty bits and schedule a rebind along with storing
     * the value.
     */
    public abstract void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel);
    @Nullable
    public ru.bravania.app.feature.device.map.TrackViewModel getTrackViewModel() {
        return mTrackViewModel;
    }
    @NonNull
    public static TrackPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the detached overload, so the layout id is fixed to
        // track_picker.
        return ViewDataBinding.<TrackPickerBinding>inflateInternal(inflater, R.layout.track_picker, root, attachToRoot, component);
    }
    @NonNull
    public static TrackPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the picker is inflated detached and without parent layout parameters.
        return ViewDataBinding.<TrackPickerBinding>inflateInternal(inflater, R.layout.track_picker, null, false, component);
    }
    @NonNull
    public static TrackPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a track_picker layout.
        return (TrackPickerBinding)bind(component, view, R.layout.track_picker);
    }
}
