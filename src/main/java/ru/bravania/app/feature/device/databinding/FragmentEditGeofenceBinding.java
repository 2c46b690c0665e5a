/*
 * Holds typed references to the views of the geofence edit layout and the bound
 * EditGeofenceViewModel, for fragment code to use instead of looking views up by id. The static
 * inflate and bind methods all pass the layout fragment_edit_geofence to the ViewDataBinding base
 * class, which creates the concrete binding subclass. Those without a component argument supply
 * DataBindingUtil's default component. Callers set the view model through the abstract
 * setViewModel, which the subclass implements so that the views update and their events reach the
 * model.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.maplibre.android.maps.MapView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel;

/**
 * Each view field is final and non-null, filled once by the constructor from views the subclass
 * has already located in the inflated tree.
 */
public abstract class FragmentEditGeofenceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView crosshair;

    @NonNull
    public final ImageView decrease;

    @NonNull
    public final SimpleDraweeView findCar;

    @NonNull
    public final FrameLayout formLayout;

    @NonNull
    public final ImageView increase;

    @NonNull
    public final MapView mapPreview;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final FrameLayout radiusLayout;

    @NonNull
    public final AppCompatSeekBar radiusSeekBar;

    @NonNull
    public final AppCompatTextView radiusText;

    @NonNull
    public final LinearLayout sideControls;

    @NonNull
    public final TextInputEditText titleEdit;

    @NonNull
    public final TextInputLayout titleInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScrollView wrapper;

    /**
     * Written only by the subclass's setViewModel, which also flags a rebind; the getter below
     * returns whatever was last set, or null before the first call.
     */
    @Bindable
    protected EditGeofenceViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable values the subclass watches and is passed
     * unchanged to the base class; the view arguments are stored in the same order as the fields.
     */
    protected FragmentEditGeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView crosshair, ImageView decrease, SimpleDraweeView findCar, FrameLayout formLayout,
        ImageView increase, MapView mapPreview, MaterialButton nextButton, FrameLayout radiusLayout,
        AppCompatSeekBar radiusSeekBar, AppCompatTextView radiusText, LinearLayout sideControls,
        TextInputEditText titleEdit, TextInputLayout titleInput, Toolbar toolbar, ScrollView wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crosshair = crosshair;
        this.decrease = decrease;
        this.findCar = findCar;
        this.formLayout = formLayout;
        this.increase = increase;
        this.mapPreview = mapPreview;
        this.nextButton = nextButton;
        this.radiusLayout = radiusLayout;
        this.radiusSeekBar = radiusSeekBar;
        this.radiusText = radiusText;
        this.sideControls = sideControls;
        this.titleEdit = titleEdit;
        this.titleInput = titleInput;
        this.toolbar = toolbar;
        this.wrapper = wrapper;
    }

    /**
     * Implemented by the subclass, which stores the model, marks the model-dependent views dirty
     * and asks for a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable EditGeofenceViewModel viewModel);

    @Nullable
    public EditGeofenceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout with the default binding component; with attachToRoot false, root is
     * used only for layout parameters.
     */
    @NonNull
    public static FragmentEditGeofenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the method above but with an explicit component, which is passed straight to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentEditGeofenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditGeofenceBinding>inflateInternal(inflater, R.layout.fragment_edit_geofence, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
     * container.
     */
    @NonNull
    public static FragmentEditGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditGeofenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditGeofenceBinding>inflateInternal(inflater, R.layout.fragment_edit_geofence, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentEditGeofenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds if the view's layout matches fragment_edit_geofence.
        return (FragmentEditGeofenceBinding)bind(component, view, R.layout.fragment_edit_geofence);
    }
}
