/*
 * Declares the views and variables of the fragment_embedded_electric_statuses layout and leaves
 * the variable setters and binding logic to a subclass. The constructor stores thirteen views that
 * the subclass resolves from the inflated layout. The two view models live in protected @Bindable
 * fields, which the getters return. The static inflate and bind methods create or attach a binding
 * for that layout, and the overloads without a component use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentEmbeddedElectricStatusesBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; the subclass reads it during binding and again at click time.
     */
    @Bindable
    protected ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel mViewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView batteryValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView chargingDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView chargingIndicator;
    @NonNull
    public final android.widget.FrameLayout descriptionContainer;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;
    /**
     * A plain View, not a text or image view, that receives the limit indicator value during
     * binding.
     */
    @NonNull
    public final android.view.View limitIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView limitText;
    @NonNull
    public final android.widget.ImageView portIndicatorIcon;
    @NonNull
    public final android.widget.FrameLayout portIndicatorLayout;
    @NonNull
    public final android.widget.FrameLayout progress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressContainer;
    /**
     * Receives the battery value indicator during binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline progressEndBound;
    /**
     * Root of the layout; the subclass sets its click listener.
     */
    @NonNull
    public final android.widget.FrameLayout wrapper;
    @Bindable
    protected ru.bravania.app.feature.device.DeviceFeatureViewModel mFeatureViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks and goes straight
     * to ViewDataBinding; the views arrive already resolved from the inflated layout.
     */
    protected FragmentEmbeddedElectricStatusesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView batteryValueText
        , androidx.appcompat.widget.AppCompatTextView chargingDescription
        , androidx.appcompat.widget.AppCompatImageView chargingIndicator
        , android.widget.FrameLayout descriptionContainer
        , androidx.constraintlayout.helper.widget.Flow flow
        , android.view.View limitIndicator
        , androidx.appcompat.widget.AppCompatTextView limitText
        , android.widget.ImageView portIndicatorIcon
        , android.widget.FrameLayout portIndicatorLayout
        , android.widget.FrameLayout progress
        , androidx.constraintlayout.widget.ConstraintLayout progressContainer
        , androidx.constraintlayout.widget.Guideline progressEndBound
        , android.widget.FrameLayout wrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryValueText = batteryValueText;
        this.chargingDescription = chargingDescription;
        this.chargingIndicator = chargingIndicator;
        this.descriptionContainer = descriptionContainer;
        this.flow = flow;
        this.limitIndicator = limitIndicator;
        this.limitText = limitText;
        this.portIndicatorIcon = portIndicatorIcon;
        this.portIndicatorLayout = portIndicatorLayout;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressEndBound = progressEndBound;
        this.wrapper = wrapper;
    }

    /**
     * Abstract, so the subclass decides which dirty bits a new model sets and whether a rebind
     * follows.
     */
    public abstract void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel featureViewModel);
    @Nullable
    public ru.bravania.app.feature.device.DeviceFeatureViewModel getFeatureViewModel() {
        return mFeatureViewModel;
    }
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel viewModel);
    @Nullable
    public ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentEmbeddedElectricStatusesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so the non-deprecated overloads share the
        // code path of the deprecated ones.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmbeddedElectricStatusesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id; attachToRoot decides whether the
        // new view is added to root, as with LayoutInflater.
        return androidx.databinding.ViewDataBinding.<FragmentEmbeddedElectricStatusesBinding>inflateInternal(inflater, R.layout.fragment_embedded_electric_statuses, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEmbeddedElectricStatusesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmbeddedElectricStatusesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentEmbeddedElectricStatusesBinding>inflateInternal(inflater, R.layout.fragment_embedded_electric_statuses, null, false, component);
    }
    @NonNull
    public static FragmentEmbeddedElectricStatusesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmbeddedElectricStatusesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind creates the binding for the fragment_embedded_electric_statuses layout id, so view
        // is expected to be the root of that layout.
        return (FragmentEmbeddedElectricStatusesBinding)bind(component, view, R.layout.fragment_embedded_electric_statuses);
    }
}
