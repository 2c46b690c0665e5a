/*
 * Abstract binding for the zone-selected bottom sheet: it exposes the address text view, the
 * scroll-view root and two nested bindings for the auto-stop block and the pay buttons, together
 * with two bindable view models. Static inflate and bind overloads create it from
 * layout_zone_selected_bottom_sheet, the short ones passing DataBindingUtil's default component.
 * Storing the view models and pushing them into the nested bindings is left to the subclass
 * setters.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;

public abstract class LayoutZoneSelectedBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView address;
    /**
     * A nested binding rather than a view, so the subclass has to invalidate it, run its bindings
     * and give it the lifecycle owner alongside its own.
     */
    @NonNull
    public final ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding autoStopLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView infoLayout;
    /**
     * Nested binding for the pay buttons; the subclass hands it the map view model, not the
     * feature view model.
     */
    @NonNull
    public final ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBinding parkingPayButtons;

    /**
     * Written through setFeatureViewModel, which also notifies listeners and schedules a rebind.
     */
    @Bindable
    protected ParkingPayFeatureViewModel mFeatureViewModel;
    /**
     * The subclass reads its zoneAddress LiveData while binding to fill the address.
     */
    @Bindable
    protected ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel mViewModel;

    protected LayoutZoneSelectedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView address
        , ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding autoStopLayout
        , androidx.core.widget.NestedScrollView infoLayout
        , ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBinding parkingPayButtons
    ) {
        // The local field count is chosen by the subclass and sizes the table of observed fields
        // and LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.autoStopLayout = autoStopLayout;
        this.infoLayout = infoLayout;
        this.parkingPayButtons = parkingPayButtons;
    }
    /**
     * Bind getters
     */
    public ParkingPayFeatureViewModel getFeatureViewModel() {
        // Returns the last value set, or null before any setter call.
        return mFeatureViewModel;
    }
    public ParkingPayMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutZoneSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutZoneSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (LayoutZoneSelectedBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_zone_selected_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutZoneSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutZoneSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the sheet's root comes back unattached.
        return (LayoutZoneSelectedBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_zone_selected_bottom_sheet, null, false, component);
    }
    public static LayoutZoneSelectedBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutZoneSelectedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout, as the binding is found by its id.
        return (LayoutZoneSelectedBottomSheetBinding)bind(component, view, R.layout.layout_zone_selected_bottom_sheet);
    }
    /**
     * bindings
     */
    public abstract void setFeatureViewModel(@Nullable ParkingPayFeatureViewModel featureViewModel);
    /**
     * The subclass stores the value, sets its dirty bit, notifies the variable id and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ParkingPayMapViewModel viewModel);
}
