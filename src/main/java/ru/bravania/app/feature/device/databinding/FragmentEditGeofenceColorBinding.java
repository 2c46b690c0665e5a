/*
 * Holds typed references to the views of the geofence colour step layout, including a RecyclerView
 * of colours and a save button, together with the bound EditGeofenceColorViewModel. Every inflate
 * and bind variant passes fragment_edit_geofence_color to the ViewDataBinding base class, which
 * creates the concrete subclass. The variants without a component use DataBindingUtil's default
 * component. Callers attach the model through the abstract setViewModel, which the subclass
 * implements so that the views stay in step with it.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.maplibre.android.maps.MapView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModel;

/**
 * The seven view fields are final and non-null, and each is set once by the constructor from the
 * subclass's view lookup.
 */
public abstract class FragmentEditGeofenceColorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView colorsRecyclerView;

    @NonNull
    public final ImageView crosshair;

    @NonNull
    public final MapView mapPreview;

    @NonNull
    public final AppCompatTextView radiusText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScrollView wrapper;

    /**
     * Set only by the subclass's setViewModel; the getter returns null until that is called.
     */
    @Bindable
    protected EditGeofenceColorViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class unchanged as the number of observed values; the view
     * arguments are stored in field order.
     */
    protected FragmentEditGeofenceColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView colorsRecyclerView, ImageView crosshair, MapView mapPreview,
        AppCompatTextView radiusText, MaterialButton saveButton, Toolbar toolbar, ScrollView wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorsRecyclerView = colorsRecyclerView;
        this.crosshair = crosshair;
        this.mapPreview = mapPreview;
        this.radiusText = radiusText;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.wrapper = wrapper;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable EditGeofenceColorViewModel viewModel);

    @Nullable
    public EditGeofenceColorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; the parent is used only for layout parameters unless
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentEditGeofenceColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditGeofenceColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditGeofenceColorBinding>inflateInternal(inflater, R.layout.fragment_edit_geofence_color, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view itself.
     */
    @NonNull
    public static FragmentEditGeofenceColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditGeofenceColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditGeofenceColorBinding>inflateInternal(inflater, R.layout.fragment_edit_geofence_color, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the cast in the overload below fails for any
     * other layout.
     */
    public static FragmentEditGeofenceColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditGeofenceColorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditGeofenceColorBinding)bind(component, view, R.layout.fragment_edit_geofence_color);
    }
}
