/*
 * Base type for the stop-point tooltip binding, offering static factories that either inflate
 * R.layout.stop_point_tooltip or bind an already inflated view of that layout. Each short overload
 * fills in DataBindingUtil's default binding component and delegates to the overload that takes a
 * component. That overload hands the layout id to ViewDataBinding, which builds the concrete
 * binding. No views or variables are declared here beyond the root that ViewDataBinding holds.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class StopPointTooltipBinding extends ViewDataBinding {
    protected StopPointTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static StopPointTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StopPointTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StopPointTooltipBinding>inflateInternal(inflater, R.layout.stop_point_tooltip, root, attachToRoot, component);
    }
    @NonNull
    public static StopPointTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StopPointTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<StopPointTooltipBinding>inflateInternal(inflater, R.layout.stop_point_tooltip, null, false, component);
    }
    @NonNull
    public static StopPointTooltipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StopPointTooltipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a stop_point_tooltip layout.
        return (StopPointTooltipBinding)bind(component, view, R.layout.stop_point_tooltip);
    }
}
