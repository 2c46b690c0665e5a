/*
 * Declares the binding type for info_window_layout, holding the balloonLayout container and the
 * title, accuracy and date text views. The static factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads. Those overloads
 * inflate R.layout.info_window_layout through ViewDataBinding.inflateInternal, or attach to an
 * existing view through ViewDataBinding.bind. A concrete subclass hands the located views to the
 * protected constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class InfoWindowLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView accuracy;

    @NonNull
    public final ConstraintLayout balloonLayout;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView title;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * references are stored as given and are final.
     */
    protected InfoWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView accuracy
        , androidx.constraintlayout.widget.ConstraintLayout balloonLayout
        , androidx.appcompat.widget.AppCompatTextView date
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracy = accuracy;
        this.balloonLayout = balloonLayout;
        this.date = date;
        this.title = title;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * view itself.
     */
    @NonNull
    public static InfoWindowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<InfoWindowLayoutBinding>inflateInternal(inflater, R.layout.info_window_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so no container layout parameters are
     * applied.
     */
    @NonNull
    public static InfoWindowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<InfoWindowLayoutBinding>inflateInternal(inflater, R.layout.info_window_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from info_window_layout instead of inflating a new one.
     */
    @NonNull
    public static InfoWindowLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowLayoutBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (InfoWindowLayoutBinding)bind(component, view, R.layout.info_window_layout);
    }
}
