/*
 * Declares the view handles for the sensors settings layout and holds its SettingsSensorsViewModel
 * variable. Three groups of views share one shape: shockSens, tiltSensor and weakShock each have
 * from and to labels, an icon, a container, a seek bar, a title and a value label, and there is
 * also a toolbar. The inflate and bind overloads produce a binding for R.layout.fragment_sensors,
 * using DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is
 * abstract, so storing mViewModel and scheduling a rebind are left to the subclass; getViewModel
 * only returns the field.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel;

public abstract class FragmentSensorsBinding extends ViewDataBinding {
    /**
     * Each field is non-null after construction and holds the view instance that the subclass
     * passes in from the inflated layout.
     */
    @NonNull
    public final AppCompatTextView shockSensFrom;
    @NonNull
    public final ImageView shockSensIcon;
    @NonNull
    public final ConstraintLayout shockSensLayout;
    @NonNull
    public final AppCompatSeekBar shockSensSeekBar;
    @NonNull
    public final AppCompatTextView shockSensTitle;
    @NonNull
    public final AppCompatTextView shockSensTo;
    @NonNull
    public final AppCompatTextView shockSensValue;
    @NonNull
    public final AppCompatTextView tiltSensorFrom;
    @NonNull
    public final ImageView tiltSensorIcon;
    @NonNull
    public final ConstraintLayout tiltSensorLayout;
    @NonNull
    public final AppCompatSeekBar tiltSensorSeekBar;
    @NonNull
    public final AppCompatTextView tiltSensorTitle;
    @NonNull
    public final AppCompatTextView tiltSensorTo;
    @NonNull
    public final AppCompatTextView tiltSensorValue;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView weakShockFrom;
    @NonNull
    public final ImageView weakShockIcon;
    @NonNull
    public final ConstraintLayout weakShockLayout;
    @NonNull
    public final AppCompatSeekBar weakShockSeekBar;
    @NonNull
    public final AppCompatTextView weakShockTitle;
    @NonNull
    public final AppCompatTextView weakShockTo;
    @NonNull
    public final AppCompatTextView weakShockValue;
    @Bindable
    protected SettingsSensorsViewModel mViewModel;

    /**
     * Views arrive in alphabetical field order rather than layout order, so a subclass must pass
     * each view to the parameter with its own name.
     */
    protected FragmentSensorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView shockSensFrom, ImageView shockSensIcon, ConstraintLayout shockSensLayout,
        AppCompatSeekBar shockSensSeekBar, AppCompatTextView shockSensTitle, AppCompatTextView shockSensTo,
        AppCompatTextView shockSensValue, AppCompatTextView tiltSensorFrom, ImageView tiltSensorIcon,
        ConstraintLayout tiltSensorLayout, AppCompatSeekBar tiltSensorSeekBar,
        AppCompatTextView tiltSensorTitle, AppCompatTextView tiltSensorTo, AppCompatTextView tiltSensorValue,
        Toolbar toolbar, AppCompatTextView weakShockFrom, ImageView weakShockIcon,
        ConstraintLayout weakShockLayout, AppCompatSeekBar weakShockSeekBar,
        AppCompatTextView weakShockTitle, AppCompatTextView weakShockTo, AppCompatTextView weakShockValue) {
        // _localFieldCount is how many observable fields the subclass will register with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.shockSensFrom = shockSensFrom;
        this.shockSensIcon = shockSensIcon;
        this.shockSensLayout = shockSensLayout;
        this.shockSensSeekBar = shockSensSeekBar;
        this.shockSensTitle = shockSensTitle;
        this.shockSensTo = shockSensTo;
        this.shockSensValue = shockSensValue;
        this.tiltSensorFrom = tiltSensorFrom;
        this.tiltSensorIcon = tiltSensorIcon;
        this.tiltSensorLayout = tiltSensorLayout;
        this.tiltSensorSeekBar = tiltSensorSeekBar;
        this.tiltSensorTitle = tiltSensorTitle;
        this.tiltSensorTo = tiltSensorTo;
        this.tiltSensorValue = tiltSensorValue;
        this.toolbar = toolbar;
        this.weakShockFrom = weakShockFrom;
        this.weakShockIcon = weakShockIcon;
        this.weakShockLayout = weakShockLayout;
        this.weakShockSeekBar = weakShockSeekBar;
        this.weakShockTitle = weakShockTitle;
        this.weakShockTo = weakShockTo;
        this.weakShockValue = weakShockValue;
    }

    /**
     * Abstract, so the concrete subclass decides how the value is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable SettingsSensorsViewModel viewModel);

    @Nullable
    public SettingsSensorsViewModel getViewModel() {
        // May return null, the field's default, before any view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentSensorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSensorsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // views are also added to it.
        return ViewDataBinding.<FragmentSensorsBinding>inflateInternal(inflater, R.layout.fragment_sensors, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSensorsBinding inflate(LayoutInflater inflater) {
        // Same as the two-argument form, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSensorsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentSensorsBinding>inflateInternal(inflater, R.layout.fragment_sensors, null, false, component);
    }

    @NonNull
    public static FragmentSensorsBinding bind(View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSensorsBinding bind(View view, @Nullable Object component) {
        // The cast relies on view having been inflated from fragment_sensors, the layout id that
        // bind is given.
        return (FragmentSensorsBinding)bind(component, view, R.layout.fragment_sensors);
    }
}
