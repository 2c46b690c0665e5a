/*
 * Declares the view fields and bindable variables of the diagnostics screen layout, together with
 * static entry points that inflate or bind it. Each inflate or bind overload without a component
 * delegates to the one that takes DataBindingUtil's default component. That overload hands layout
 * fragment_diagnostics to the ViewDataBinding base. The view fields are final and set once in the
 * constructor, while mViewModel and mClientInfo change only through the abstract setters that a
 * subclass supplies.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.sdk.client.ClientInfo;

public abstract class FragmentDiagnosticsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clearLogsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clearLogsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareDataLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareDataTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareLogsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareLogsTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    protected ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel mViewModel;
    /**
     * Written by the subclass's setClientInfo and returned by getClientInfo; it stays null until
     * set.
     */
    @Bindable
    protected ClientInfo mClientInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the views arrive
     * already cast by the subclass in this parameter order.
     */
    protected FragmentDiagnosticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clearLogsLayout
        , androidx.appcompat.widget.AppCompatTextView clearLogsTitle
        , androidx.constraintlayout.widget.ConstraintLayout shareDataLayout
        , androidx.appcompat.widget.AppCompatTextView shareDataTitle
        , androidx.constraintlayout.widget.ConstraintLayout shareLogsLayout
        , androidx.appcompat.widget.AppCompatTextView shareLogsTitle
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearLogsLayout = clearLogsLayout;
        this.clearLogsTitle = clearLogsTitle;
        this.shareDataLayout = shareDataLayout;
        this.shareDataTitle = shareDataTitle;
        this.shareLogsLayout = shareLogsLayout;
        this.shareLogsTitle = shareLogsTitle;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel);
    @Nullable
    public ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClientInfo(@Nullable ClientInfo clientInfo);
    @Nullable
    public ClientInfo getClientInfo() {
        return mClientInfo;
    }

    @NonNull
    public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so that callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout parameters, and attachToRoot decides whether the inflated view
        // is also added to it.
        return ViewDataBinding.<FragmentDiagnosticsBinding>inflateInternal(inflater, ru.bravania.app.feature.appsettings.R.layout.fragment_diagnostics, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<FragmentDiagnosticsBinding>inflateInternal(inflater, ru.bravania.app.feature.appsettings.R.layout.fragment_diagnostics, null, false, component);
    }
    @NonNull
    public static FragmentDiagnosticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiagnosticsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated; the cast is needed because the base call
        // returns a plain ViewDataBinding.
        return (FragmentDiagnosticsBinding)bind(component, view, ru.bravania.app.feature.appsettings.R.layout.fragment_diagnostics);
    }
}
