/*
 * Declares the typed handle for the access-rights screen layout, which holds only its toolbar and
 * has no bindable variables. Every inflate and bind overload resolves to
 * R.layout.fragment_access_rights through ViewDataBinding, using the default binding component
 * when none is given. The concrete subclass performs the view lookup.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.sharing.R;

public abstract class FragmentAccessRightsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass locates this toolbar by id, and it is the only view this binding exposes.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected FragmentAccessRightsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentAccessRightsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessRightsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated layout is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentAccessRightsBinding>inflateInternal(inflater, R.layout.fragment_access_rights, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccessRightsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessRightsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned unattached and without layout params from a parent.
        return androidx.databinding.ViewDataBinding.<FragmentAccessRightsBinding>inflateInternal(inflater, R.layout.fragment_access_rights, null, false, component);
    }
    @NonNull
    public static FragmentAccessRightsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessRightsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_access_rights for this cast to apply.
        return (FragmentAccessRightsBinding)bind(component, view, R.layout.fragment_access_rights);
    }
}
