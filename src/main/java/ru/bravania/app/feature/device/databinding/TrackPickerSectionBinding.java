/*
 * Abstract base for the track_picker_section layout binding. It holds the nine views the layout
 * exposes and the bindable TrackViewModel, and it offers static factories that inflate or bind the
 * layout through the data binding library and return the result typed as this base class. The
 * subclass supplies setTrackViewModel and the actual view updates.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.TrackViewModel;

public abstract class TrackPickerSectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout center;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateRight;
    @NonNull
    public final FrameLayout datetimeLeft;
    @NonNull
    public final FrameLayout datetimeRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distanceUnit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeRight;
    /**
     * This field is written by the subclass's setTrackViewModel and read back by
     * getTrackViewModel, and it stays null until a model is set.
     */
    @Bindable
    protected TrackViewModel mTrackViewModel;

    /**
     * The subclass passes in views it has already looked up, and _localFieldCount tells the base
     * class how many observable slots to allocate for LiveData registrations.
     */
    protected TrackPickerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout center
        , androidx.appcompat.widget.AppCompatTextView dateLeft
        , androidx.appcompat.widget.AppCompatTextView dateRight
        , FrameLayout datetimeLeft
        , FrameLayout datetimeRight
        , androidx.appcompat.widget.AppCompatTextView distance
        , androidx.appcompat.widget.AppCompatTextView distanceUnit
        , androidx.appcompat.widget.AppCompatTextView timeLeft
        , androidx.appcompat.widget.AppCompatTextView timeRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.dateLeft = dateLeft;
        this.dateRight = dateRight;
        this.datetimeLeft = datetimeLeft;
        this.datetimeRight = datetimeRight;
        this.distance = distance;
        this.distanceUnit = distanceUnit;
        this.timeLeft = timeLeft;
        this.timeRight = timeRight;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; a null model
     * leaves every bound text view with null text on the next pass.
     */
    public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

    @Nullable
    public TrackViewModel getTrackViewModel() {
        return mTrackViewModel;
    }

    @NonNull
    public static TrackPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload resolves the default binding component before delegating, so callers need
        // not pass one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent is handed to the library, which adds the root to parent only when it is
        // true; a parent may still be given with false so that it supplies layout parameters.
        return ViewDataBinding.<TrackPickerSectionBinding>inflateInternal(inflater, R.layout.track_picker_section, parent, attachToParent, component);
    }
    @NonNull
    public static TrackPickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root is created detached from any view hierarchy.
        return ViewDataBinding.<TrackPickerSectionBinding>inflateInternal(inflater, R.layout.track_picker_section, null, false, component);
    }
    public static TrackPickerSectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrackPickerSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds an already inflated view, and the cast relies on the library mapping the
        // layout id to this binding's subclass.
        return (TrackPickerSectionBinding)bind(component, view, R.layout.track_picker_section);
    }
}
