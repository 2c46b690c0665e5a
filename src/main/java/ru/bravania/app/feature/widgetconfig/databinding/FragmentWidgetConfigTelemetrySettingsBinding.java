/*
 * Declares the binding type for the telemetry-settings layout. It exposes seven view fields (three
 * option rows, their radio buttons and the toolbar), a bindable settings view model whose setter a
 * subclass supplies, and static factories that inflate or bind that layout. The overloads without
 * a component fetch DataBindingUtil's default component and fall through to the deprecated
 * overloads. Those overloads pass the fixed layout id to the base class.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;

public abstract class FragmentWidgetConfigTelemetrySettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton customButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout customOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton defaultButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout defaultOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton syncWithAppButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout syncWithAppOption;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass
     * registers; each view argument is stored as a final field exactly as given.
     */
    protected FragmentWidgetConfigTelemetrySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton customButton
        , androidx.constraintlayout.widget.ConstraintLayout customOption
        , androidx.appcompat.widget.AppCompatRadioButton defaultButton
        , androidx.constraintlayout.widget.ConstraintLayout defaultOption
        , androidx.appcompat.widget.AppCompatRadioButton syncWithAppButton
        , androidx.constraintlayout.widget.ConstraintLayout syncWithAppOption
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customButton = customButton;
        this.customOption = customOption;
        this.defaultButton = defaultButton;
        this.defaultOption = defaultOption;
        this.syncWithAppButton = syncWithAppButton;
        this.syncWithAppOption = syncWithAppOption;
        this.toolbar = toolbar;
    }

    /**
     * Left to the subclass, which decides which dirty bits a new model sets and whether a rebind
     * follows.
     */
    public abstract void setSettingsViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel SettingsViewModel);

    @Nullable
    public ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    /**
     * Protected so the subclass can assign it and read it during binding and clicks; null until a
     * model is set, and the getter returns this field as is.
     */
    @Bindable
    @Nullable
    protected ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel mSettingsViewModel;

    @NonNull
    public static FragmentWidgetConfigTelemetrySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetConfigTelemetrySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentWidgetConfigTelemetrySettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_telemetry_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetConfigTelemetrySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetConfigTelemetrySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so no parent layout params are applied.
        return ViewDataBinding.<FragmentWidgetConfigTelemetrySettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_telemetry_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWidgetConfigTelemetrySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWidgetConfigTelemetrySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated against this layout id and casts the base class
        // result to this type.
        return (FragmentWidgetConfigTelemetrySettingsBinding)bind(bindingComponent, view, R.layout.fragment_widget_config_telemetry_settings);
    }
}
