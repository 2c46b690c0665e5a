/*
 * Provides a binding type for the payment-history loading row, which exposes no view fields and no
 * variables, only the root through getRoot(). Every inflate and bind overload reaches
 * ViewDataBinding with R.layout.adapter_payment_history_loading_item, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;

public abstract class AdapterPaymentHistoryLoadingItemBinding extends ViewDataBinding {

    /**
     * There are no view fields, so only the ViewDataBinding arguments are passed on.
     */
    protected AdapterPaymentHistoryLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterPaymentHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterPaymentHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                          component) {
        // With attachToRoot true, the row is added to root at once. With false, root only lends
        // its layout params.
        return ViewDataBinding.<AdapterPaymentHistoryLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_payment_history_loading_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPaymentHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterPaymentHistoryLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // A null root with false gives an unattached view with no parent layout params.
        return ViewDataBinding.<AdapterPaymentHistoryLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_payment_history_loading_item,
                null, false, component);
    }

    public static AdapterPaymentHistoryLoadingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static AdapterPaymentHistoryLoadingItemBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the view tree was inflated from adapter_payment_history_loading_item.
        return (AdapterPaymentHistoryLoadingItemBinding)bind(component, view, R.layout.adapter_payment_history_loading_item);
    }
}
