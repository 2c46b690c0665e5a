/*
 * Declares the view references and the view model slot for the layers picker dialog layout. The
 * layout has traffic, parkings and geofences rows, each with an icon, title, switch and container.
 * Static factories inflate or bind that layout through the data binding library, and all of them
 * use R.layout.fragment_dialog_layers_picker. The concrete subclass supplies the views to the
 * constructor and implements setViewModel; getViewModel returns whatever value was last stored in
 * mViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.LayersPickerViewModel;

public abstract class FragmentDialogLayersPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView geofencesIcon;
    @NonNull
    public final ConstraintLayout geofencesLayout;
    @NonNull
    public final SwitchCompat geofencesSwitch;
    @NonNull
    public final AppCompatTextView geofencesTitle;
    @NonNull
    public final LinearLayout layersPicker;
    @NonNull
    public final ImageView parkingsIcon;
    @NonNull
    public final ConstraintLayout parkingsLayout;
    @NonNull
    public final SwitchCompat parkingsSwitch;
    @NonNull
    public final AppCompatTextView parkingsTitle;
    @NonNull
    public final ImageView trafficIcon;
    @NonNull
    public final ConstraintLayout trafficLayout;
    @NonNull
    public final SwitchCompat trafficSwitch;
    @NonNull
    public final AppCompatTextView trafficTitle;
    @Bindable
    protected LayersPickerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. The views arrive
     * already resolved and are kept as final fields.
     */
    protected FragmentDialogLayersPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView geofencesIcon
            , ConstraintLayout geofencesLayout
            , SwitchCompat geofencesSwitch
            , AppCompatTextView geofencesTitle
            , LinearLayout layersPicker
            , ImageView parkingsIcon
            , ConstraintLayout parkingsLayout
            , SwitchCompat parkingsSwitch
            , AppCompatTextView parkingsTitle
            , ImageView trafficIcon
            , ConstraintLayout trafficLayout
            , SwitchCompat trafficSwitch
            , AppCompatTextView trafficTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.geofencesIcon = geofencesIcon;
        this.geofencesLayout = geofencesLayout;
        this.geofencesSwitch = geofencesSwitch;
        this.geofencesTitle = geofencesTitle;
        this.layersPicker = layersPicker;
        this.parkingsIcon = parkingsIcon;
        this.parkingsLayout = parkingsLayout;
        this.parkingsSwitch = parkingsSwitch;
        this.parkingsTitle = parkingsTitle;
        this.trafficIcon = trafficIcon;
        this.trafficLayout = trafficLayout;
        this.trafficSwitch = trafficSwitch;
        this.trafficTitle = trafficTitle;
    }

    public abstract void setViewModel(@Nullable LayersPickerViewModel viewModel);

    @Nullable
    public LayersPickerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogLayersPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil; the overloads that take an
        // explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogLayersPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // root is not added to it.
        return ViewDataBinding.<FragmentDialogLayersPickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_layers_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogLayersPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogLayersPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the inflated root gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentDialogLayersPickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_layers_picker, null, false, component);
    }

    public static FragmentDialogLayersPickerBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogLayersPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call looks up the binding for this layout id, and its result is cast to
        // this type.
        return (FragmentDialogLayersPickerBinding)bind(component, view, R.layout.fragment_dialog_layers_picker);
    }
}
