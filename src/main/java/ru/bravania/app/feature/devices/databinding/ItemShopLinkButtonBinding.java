/*
 * Typed entry point for the shop-link button layout. Its static inflate and bind overloads turn a
 * layout or an existing view into an ItemShopLinkButtonBinding through the data binding runtime.
 * The overloads without a component use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.devices.R;

public abstract class ItemShopLinkButtonBinding extends androidx.databinding.ViewDataBinding {

    protected ItemShopLinkButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public static ItemShopLinkButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates to the component overload, using the globally set default
        // DataBindingComponent, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopLinkButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates R.layout.item_shop_link_button and creates the binding through
        // the registered mapper. The cast fails if that layout maps to another binding class.
        return (ItemShopLinkButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_link_button, parent, attachToParent, bindingComponent);
    }
    public static ItemShopLinkButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopLinkButtonBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return (ItemShopLinkButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_link_button, null, false, bindingComponent);
    }
    public static ItemShopLinkButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopLinkButtonBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from this layout. The view's tag must match the
        // layout, or the mapper rejects it.
        return (ItemShopLinkButtonBinding)bind(bindingComponent, view, R.layout.item_shop_link_button);
    }
}
