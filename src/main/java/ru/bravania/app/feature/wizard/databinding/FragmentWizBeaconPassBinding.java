/*
 * Declares the binding for the beacon password screen: the password edit field, its input layout
 * and a bindable BeaconPassViewModel, plus static factories that inflate fragment_wiz_beacon_pass
 * or bind an existing view. Overloads without a component pass DataBindingUtil's default component
 * to the component-taking versions, which call ViewDataBinding.inflateInternal or bind with that
 * layout id.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass.BeaconPassViewModel;

public abstract class FragmentWizBeaconPassBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText passEdit;

    public final com.google.android.material.textfield.TextInputLayout passInput;

    /**
     * Stored by the concrete setViewModel, which also flags a rebind; null until set.
     */
    @Bindable
    protected BeaconPassViewModel mViewModel;

    /**
     * The views are cast by the subclass from its bindings array; _localFieldCount is its count of
     * observed fields.
     */
    protected FragmentWizBeaconPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText passEdit,
            com.google.android.material.textfield.TextInputLayout passInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passEdit = passEdit;
        this.passInput = passInput;
    }

    /**
     * Abstract so the concrete binding can mark dirty bits and request a rebind with the new
     * value.
     */
    public abstract void setViewModel(@Nullable BeaconPassViewModel viewModel);

    @Nullable
    public BeaconPassViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizBeaconPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWizBeaconPassBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_pass, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWizBeaconPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return ViewDataBinding.<FragmentWizBeaconPassBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_pass, null, false, component);
    }
    @NonNull
    public static FragmentWizBeaconPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizBeaconPassBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWizBeaconPassBinding)bind(component, view, R.layout.fragment_wiz_beacon_pass);
    }
}
