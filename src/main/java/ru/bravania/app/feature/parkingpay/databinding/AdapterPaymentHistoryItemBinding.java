/*
 * Gives typed access to the views of a payment-history list row and holds the
 * ItemPaymentHistoryImpl it shows. The subclass fills the four view fields from its mapped views
 * and implements setItem. getItem returns the last item set, or null. Every inflate and bind
 * overload reaches ViewDataBinding with R.layout.adapter_payment_history_item, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl;

public abstract class AdapterPaymentHistoryItemBinding extends ViewDataBinding {

    /**
     * Its text is set from the whole item by PaymentHistoryBindingKt.setPaymentZoneAndAddress.
     */
    @NonNull
    public final AppCompatTextView period;

    /**
     * Its text is set from the whole item by PaymentHistoryBindingKt.setPaymentHistoryPrice.
     */
    @NonNull
    public final AppCompatTextView price;

    /**
     * Hidden when the item's period is an ItemPaymentHistoryPeriodImpl and shown otherwise,
     * including when no item is set.
     */
    @NonNull
    public final AppCompatImageView processingIcon;

    /**
     * Found by id and not updated by any expression.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Written by the subclass's setItem, which also marks it dirty and schedules a rebind. A
     * direct write would not refresh the views.
     */
    @Bindable
    protected ItemPaymentHistoryImpl mItem;

    /**
     * The argument order follows the field order, not the slot order of the mapped view array.
     */
    protected AdapterPaymentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatTextView period, AppCompatTextView price,
                                               AppCompatImageView processingIcon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.period = period;
        this.price = price;
        this.processingIcon = processingIcon;
        this.title = title;
    }

    /**
     * In the shown implementation, the views change when the scheduled rebind runs, not during
     * this call.
     */
    public abstract void setItem(@Nullable ItemPaymentHistoryImpl item);

    @Nullable
    public ItemPaymentHistoryImpl getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                   component) {
        return ViewDataBinding.<AdapterPaymentHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_payment_history_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Returns an unattached row view without a parent's layout params. The overload that takes
        // a root supplies them.
        return ViewDataBinding.<AdapterPaymentHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_payment_history_item,
                null, false, component);
    }

    public static AdapterPaymentHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static AdapterPaymentHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from adapter_payment_history_item.
        return (AdapterPaymentHistoryItemBinding) bind(component, view, R.layout.adapter_payment_history_item);
    }
}
