/*
 * Declares the binding type for the fragment_wiz_beacon_m13_terms layout, which has no named views
 * or variables, and provides the static ways to obtain one. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in ViewDataBinding.bind with
 * it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public abstract class FragmentWizBeaconM13TermsBinding extends ViewDataBinding {
    /**
     * The local field count is the number of observable slots the subclass watches;
     * FragmentWizBeaconM13TermsBindingImpl passes 0.
     */
    protected FragmentWizBeaconM13TermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWizBeaconM13TermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM13TermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed unchanged to inflateInternal together with the layout id.
        return ViewDataBinding.<FragmentWizBeaconM13TermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_terms, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizBeaconM13TermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM13TermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<FragmentWizBeaconM13TermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m13_terms, null, false, component);
    }

    public static FragmentWizBeaconM13TermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizBeaconM13TermsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (FragmentWizBeaconM13TermsBinding)bind(component, view, R.layout.fragment_wiz_beacon_m13_terms);
    }
}
