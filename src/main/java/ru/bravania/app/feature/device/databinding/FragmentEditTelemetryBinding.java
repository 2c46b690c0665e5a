/*
 * Declares the view references and bindable variables for the telemetry editing layout. It also
 * offers static factories that either inflate R.layout.fragment_edit_telemetry or attach to an
 * already inflated view, and return the typed binding. The concrete subclass fills the final view
 * fields through the constructor and implements the two setters that schedule a rebind. The
 * getters here return whatever those setters stored. Overloads without a component argument use
 * the library's default DataBindingComponent.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.EditTelemetryViewModel;

public abstract class FragmentEditTelemetryBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor from the argument the subclass
     * passes, so it is readable right after inflation.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final TextView description;
    public final androidx.recyclerview.widget.RecyclerView hiddenRecyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout showInOneRow;
    public final TextView showInOneRowDescr;
    public final androidx.appcompat.widget.SwitchCompat showInOneRowSwitch;
    public final androidx.appcompat.widget.AppCompatTextView showInOneRowTitle;
    public final TextView telemetryHiddenTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout telemetryVisibleLayout;
    public final TextView telemetryVisibleTitle;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView visibleRecyclerView;
    @Bindable
    protected DeviceFeatureViewModel mFeatureViewModel;
    @Bindable
    protected EditTelemetryViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate. The subclass
     * passes the number of LiveData values it observes.
     */
    protected FragmentEditTelemetryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , TextView description
        , androidx.recyclerview.widget.RecyclerView hiddenRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout showInOneRow
        , TextView showInOneRowDescr
        , androidx.appcompat.widget.SwitchCompat showInOneRowSwitch
        , androidx.appcompat.widget.AppCompatTextView showInOneRowTitle
        , TextView telemetryHiddenTitle
        , androidx.constraintlayout.widget.ConstraintLayout telemetryVisibleLayout
        , TextView telemetryVisibleTitle
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView visibleRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.description = description;
        this.hiddenRecyclerView = hiddenRecyclerView;
        this.showInOneRow = showInOneRow;
        this.showInOneRowDescr = showInOneRowDescr;
        this.showInOneRowSwitch = showInOneRowSwitch;
        this.showInOneRowTitle = showInOneRowTitle;
        this.telemetryHiddenTitle = telemetryHiddenTitle;
        this.telemetryVisibleLayout = telemetryVisibleLayout;
        this.telemetryVisibleTitle = telemetryVisibleTitle;
        this.toolbar = toolbar;
        this.visibleRecyclerView = visibleRecyclerView;
    }

    /**
     * The implementation stores the model and schedules a rebind rather than updating the views
     * immediately.
     */
    public abstract void setViewModel(@Nullable EditTelemetryViewModel viewModel);
    @Nullable
    public EditTelemetryViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setFeatureViewModel(@Nullable DeviceFeatureViewModel featureViewModel);
    @Nullable
    public DeviceFeatureViewModel getFeatureViewModel() {
        return mFeatureViewModel;
    }

    /**
     * Inflates with the default component. With attachToRoot true the layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentEditTelemetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever binding inflateInternal creates for this layout id to this type.
     */
    @Deprecated
    @NonNull
    public static FragmentEditTelemetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditTelemetryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_telemetry, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditTelemetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view comes back detached and without parent layout
        // parameters.
        return (FragmentEditTelemetryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_telemetry, null, false, component);
    }
    /**
     * Binds a view that was already inflated, which must be the root of fragment_edit_telemetry,
     * using the default component.
     */
    @NonNull
    public static FragmentEditTelemetryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditTelemetryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view and layout id through the inherited static bind, then
        // casts it.
        return (FragmentEditTelemetryBinding)bind(component, view, R.layout.fragment_edit_telemetry);
    }
}
