/*
 * Declares the binding for the adapter_characteristics_item layout, which has no bindable
 * variables. It only exposes a SimpleDraweeView, a ConstraintLayout and an ImageView for callers
 * to set up directly. The static inflate and bind methods load or attach that layout through
 * ViewDataBinding and cast the result to this type. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;

public abstract class AdapterCharacteristicsItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView characteristics;
    @NonNull
    public final ConstraintLayout clickable;
    @NonNull
    public final ImageView select;

    /**
     * Stores the three views located by the concrete binding. With no variables declared here,
     * callers must drive the image, click handling and selection marker themselves.
     */
    protected AdapterCharacteristicsItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull com.facebook.drawee.view.SimpleDraweeView characteristics
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout clickable
            , @NonNull android.widget.ImageView select) {
        super(_bindingComponent, _root, _localFieldCount);
        this.characteristics = characteristics;
        this.clickable = clickable;
        this.select = select;
    }


    /**
     * When attachToRoot is false, root only supplies layout parameters and the item is not added
     * to it.
     */
    public static AdapterCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (AdapterCharacteristicsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_characteristics_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AdapterCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the view
        // goes.
        return (AdapterCharacteristicsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_characteristics_item, null, false, _bindingComponent);
    }

    public static AdapterCharacteristicsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCharacteristicsItemBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Attaches a binding to a view already inflated from adapter_characteristics_item instead
        // of inflating a new one.
        return (AdapterCharacteristicsItemBinding)bind(_bindingComponent, view, R.layout.adapter_characteristics_item);
    }

}
