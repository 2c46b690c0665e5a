/*
 * Abstract data-binding base for the zone-not-selected bottom sheet, holding its root
 * ConstraintLayout as selectParkingZone and offering static factories that inflate
 * layout_zone_not_selected_bottom_sheet or bind a view already inflated from it. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one, which call into ViewDataBinding.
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

public abstract class LayoutZoneNotSelectedBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectParkingZone;

    protected LayoutZoneNotSelectedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout selectParkingZone
    ) {
        // The local field count comes from the subclass and sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectParkingZone = selectParkingZone;
    }

    @NonNull
    public static LayoutZoneNotSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutZoneNotSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (LayoutZoneNotSelectedBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_zone_not_selected_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutZoneNotSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutZoneNotSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return (LayoutZoneNotSelectedBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_zone_not_selected_bottom_sheet, null, false, component);
    }
    public static LayoutZoneNotSelectedBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutZoneNotSelectedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Looked up by this layout id, so the view must come from this layout.
        return (LayoutZoneNotSelectedBottomSheetBinding)bind(component, view, R.layout.layout_zone_not_selected_bottom_sheet);
    }
}
