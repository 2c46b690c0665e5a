/*
 * Gives typed access to the views of a debt list row and holds the ItemDebtInfo shown in it. The
 * subclass assigns the six view fields from its mapped view array. It also implements setItem,
 * which stores mItem and schedules a rebind, while getItem returns whatever was set last, or null.
 * Every static inflate and bind overload reaches ViewDataBinding with R.layout.adapter_debt_item,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo;

public abstract class AdapterDebtItemBinding extends ViewDataBinding {

    /**
     * Located by its id rather than by a binding tag, and no expression changes it.
     */
    @NonNull
    public final AppCompatImageView attentionIcon;

    /**
     * Its visibility follows the item: it is shown only while the payment status is IN_PROGRESS.
     */
    @NonNull
    public final MaterialButton checkPaymentStatus;

    /**
     * Shown only when the payment status is DEBT.
     */
    @NonNull
    public final MaterialButton payOffDebt;

    /**
     * Its text comes from the item's amount through HasDebtBindingKt.setDebtAmount, which receives
     * null when no item is set.
     */
    @NonNull
    public final AppCompatTextView price;

    /**
     * Shown only when the payment status is DECLINED.
     */
    @NonNull
    public final ConstraintLayout reasonLayout;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The shown code writes this only in the subclass's setItem, which also schedules a rebind.
     * Assigning it directly would leave the views showing the old item.
     */
    @Bindable
    protected ItemDebtInfo mItem;

    protected AdapterDebtItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView attentionIcon, MaterialButton checkPaymentStatus,
                                     MaterialButton payOffDebt, AppCompatTextView price,
                                     ConstraintLayout reasonLayout, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionIcon = attentionIcon;
        this.checkPaymentStatus = checkPaymentStatus;
        this.payOffDebt = payOffDebt;
        this.price = price;
        this.reasonLayout = reasonLayout;
        this.title = title;
    }

    /**
     * In the shown implementation, the views change later, when the scheduled rebind runs, not
     * during this call.
     */
    public abstract void setItem(@Nullable ItemDebtInfo item);

    @Nullable
    public ItemDebtInfo getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterDebtItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterDebtItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                         component) {
        return ViewDataBinding.<AdapterDebtItemBinding>inflateInternal(inflater, R.layout.adapter_debt_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDebtItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AdapterDebtItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Returns an unattached row view without a parent's layout params. The overload that takes
        // a root supplies them.
        return ViewDataBinding.<AdapterDebtItemBinding>inflateInternal(inflater, R.layout.adapter_debt_item,
                null, false, component);
    }

    public static AdapterDebtItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static AdapterDebtItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from adapter_debt_item.
        return (AdapterDebtItemBinding)bind(component, view, R.layout.adapter_debt_item);
    }
}
