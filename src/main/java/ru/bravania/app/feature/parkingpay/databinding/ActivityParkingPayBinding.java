/*
 * Gives typed access to the views of the parking-pay activity layout, plus static entry points
 * that create or attach a binding for it. Every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_parking_pay. The overloads without a component fill
 * it in from DataBindingUtil.getDefaultComponent(). The concrete object the library returns is
 * then used through this abstract type.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;

public abstract class ActivityParkingPayBinding extends ViewDataBinding {

    /**
     * The layout's ConstraintLayout, passed in by the subclass constructor once the view tree has
     * been mapped. It is final, so it stays the same view for the binding's whole lifetime.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Only subclasses call this. _localFieldCount is the number of observable fields the subclass
     * tracks, and it is passed straight to ViewDataBinding.
     */
    protected ActivityParkingPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                            component) {
        // inflateInternal inflates the layout and returns its binding, so the caller gets the view
        // tree and the typed fields in one step. root and attachToRoot keep their LayoutInflater
        // meaning.
        return ViewDataBinding.<ActivityParkingPayBinding>inflateInternal(inflater, R.layout.activity_parking_pay,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null root with false leaves the new view unattached and without a parent's layout
        // params. The caller adds binding.getRoot() to a parent itself.
        return ViewDataBinding.<ActivityParkingPayBinding>inflateInternal(inflater, R.layout.activity_parking_pay,
                null, false, component);
    }

    public static ActivityParkingPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParkingPayBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the view tree was inflated from activity_parking_pay, so the library
        // maps it to this binding type.
        return (ActivityParkingPayBinding)bind(component, view, R.layout.activity_parking_pay);
    }
}
