/*
 * Declares the binding type for the fragment_wiz_beacon_m25_input layout: three TextInputEditText
 * fields, their three TextInputLayout wrappers and a bindable BeaconM25InputViewModel. A subclass
 * receives the already-cast views through the constructor and supplies setViewModel. Callers
 * obtain an instance through the static inflate and bind overloads, which all resolve to the same
 * layout id. When no component is given, they use DataBindingUtil.getDefaultComponent().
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
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.BeaconM25InputViewModel;

public abstract class FragmentWizBeaconM25InputBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText pinEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout wizInputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout wizInputPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout wizInputPin;
    /**
     * The subclass assigns this in setViewModel before scheduling a rebind; it is null until then.
     */
    @Bindable
    protected BeaconM25InputViewModel mViewModel;

    /**
     * The views arrive already looked up and cast by the subclass; this constructor only stores
     * them and passes the observed-field count on to ViewDataBinding.
     */
    protected FragmentWizBeaconM25InputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText nameEdit
        , com.google.android.material.textfield.TextInputEditText phoneEdit
        , com.google.android.material.textfield.TextInputEditText pinEdit
        , com.google.android.material.textfield.TextInputLayout wizInputName
        , com.google.android.material.textfield.TextInputLayout wizInputPhone
        , com.google.android.material.textfield.TextInputLayout wizInputPin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.pinEdit = pinEdit;
        this.wizInputName = wizInputName;
        this.wizInputPhone = wizInputPhone;
        this.wizInputPin = wizInputPin;
    }

    /**
     * Implementations store the model and schedule a rebind so that the fields pick up its data.
     */
    public abstract void setViewModel(@Nullable BeaconM25InputViewModel viewModel);

    @Nullable
    public BeaconM25InputViewModel getViewModel() {
        // Returns null before any view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentWizBeaconM25InputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM25InputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed unchanged to inflateInternal along with the layout id.
        return ViewDataBinding.<FragmentWizBeaconM25InputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m25_input, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizBeaconM25InputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM25InputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the view is not attached and no parent layout params are
        // applied.
        return ViewDataBinding.<FragmentWizBeaconM25InputBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m25_input, null, false, component);
    }

    public static FragmentWizBeaconM25InputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizBeaconM25InputBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (FragmentWizBeaconM25InputBinding)bind(component, view, R.layout.fragment_wiz_beacon_m25_input);
    }
}
