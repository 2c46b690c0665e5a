/*
 * Declares the view fields and the view-model slot for the log settings layout. The views are a
 * mode switch with its title, advice and description texts, a container, and a toolbar. Static
 * factories inflate or attach R.layout.fragment_log_settings. Each short overload fills in the
 * default binding component and forwards to a deprecated overload. That overload hands the layout
 * id to ViewDataBinding, which builds the matching binding.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.log.LogSettingsViewModel;

public abstract class FragmentLogSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView logsAdvice;
    @NonNull
    public final android.widget.TextView logsDescription;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat logsModeSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView logsModeTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout logsSettingsLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the LogSettingsViewModel last given to the binding; getViewModel returns it, and it is
     * null until one is set.
     */
    @Bindable
    protected LogSettingsViewModel mViewModel;

    /**
     * The caller passes in the views already located in the layout and its count of observable
     * slots. The view fields are final, so each reference stays fixed once constructed.
     */
    protected FragmentLogSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView logsAdvice
        , android.widget.TextView logsDescription
        , androidx.appcompat.widget.SwitchCompat logsModeSwitch
        , androidx.appcompat.widget.AppCompatTextView logsModeTitle
        , androidx.constraintlayout.widget.ConstraintLayout logsSettingsLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logsAdvice = logsAdvice;
        this.logsDescription = logsDescription;
        this.logsModeSwitch = logsModeSwitch;
        this.logsModeTitle = logsModeTitle;
        this.logsSettingsLayout = logsSettingsLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable LogSettingsViewModel viewModel);

    @Nullable
    public LogSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLogSettingsBinding>inflateInternal(inflater, R.layout.fragment_log_settings, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentLogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLogSettingsBinding>inflateInternal(inflater, R.layout.fragment_log_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLogSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLogSettingsBinding)bind(bindingComponent, view, R.layout.fragment_log_settings);
    }
}
