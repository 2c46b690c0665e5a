/*
 * Declares the typed handle for the installer list row layout: a public title view, a bindable
 * ItemInstallerDefined kept in mItem, and static factories. Each inflate and bind overload funnels
 * into ViewDataBinding with R.layout.adapter_installer_item, using the default binding component
 * when none is passed. The concrete subclass supplies setItem and performs the actual view
 * updates.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ru.bravania.app.feature.sharing.R;

public abstract class AdapterInstallerItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    protected ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined mItem;

    protected AdapterInstallerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    /**
     * Implementations store the item and schedule a rebind rather than touching the title
     * directly.
     */
    public abstract void setItem(@Nullable ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined Item);
    @Nullable
    public ru.bravania.app.feature.sharing.installers.model.ItemInstallerDefined getItem() {
        return mItem;
    }
    @NonNull
    public static AdapterInstallerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterInstallerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
        // true, and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<AdapterInstallerItemBinding>inflateInternal(inflater, R.layout.adapter_installer_item, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterInstallerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterInstallerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout params from a
        // parent.
        return androidx.databinding.ViewDataBinding.<AdapterInstallerItemBinding>inflateInternal(inflater, R.layout.adapter_installer_item, null, false, component);
    }
    @NonNull
    public static AdapterInstallerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterInstallerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of adapter_installer_item, since the result is cast to this
        // binding type.
        return (AdapterInstallerItemBinding)bind(component, view, R.layout.adapter_installer_item);
    }
}
