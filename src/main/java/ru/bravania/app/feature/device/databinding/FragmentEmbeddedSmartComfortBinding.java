/*
 * Declares the typed holder for the smart-comfort layout: six views exposed as final fields, plus
 * a bindable view model slot that subclasses fill through setViewModel and callers read through
 * getViewModel. Static inflate and bind methods create the holder from the
 * fragment_embedded_smart_comfort layout. The overloads that omit a component use the default one
 * from DataBindingUtil.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModel;

public abstract class FragmentEmbeddedSmartComfortBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout recyclerContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView salon;
    @NonNull
    public final ScrollView salonWrapper;
    @NonNull
    public final View smartComfortOverlay;
    @NonNull
    public final FrameLayout wrapper;
    /**
     * Written by the concrete setViewModel; the Bindable mark lets a change to it be announced as
     * a property change.
     */
    @Bindable
    protected EmbeddedSmartComfortViewModel mViewModel;
    /**
     * Only stores the views it is given; putting values into them is left to the subclass.
     */
    protected FragmentEmbeddedSmartComfortBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  FrameLayout recyclerContainer, RecyclerView recyclerView, AppCompatImageView salon,
                                                  ScrollView salonWrapper, View smartComfortOverlay, FrameLayout wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContainer = recyclerContainer;
        this.recyclerView = recyclerView;
        this.salon = salon;
        this.salonWrapper = salonWrapper;
        this.smartComfortOverlay = smartComfortOverlay;
        this.wrapper = wrapper;
    }
    /**
     * Abstract, so the concrete class for this layout decides how a new view model is stored and
     * applied to the views.
     */
    public abstract void setViewModel(@Nullable EmbeddedSmartComfortViewModel viewModel);
    /**
     * Returns whatever was last stored in mViewModel, which stays null until one is set.
     */
    @Nullable
    public EmbeddedSmartComfortViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentEmbeddedSmartComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              @NonNull boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmbeddedSmartComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              @NonNull boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEmbeddedSmartComfortBinding>inflateInternal(inflater, R.layout.fragment_embedded_smart_comfort, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEmbeddedSmartComfortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmbeddedSmartComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return ViewDataBinding.<FragmentEmbeddedSmartComfortBinding>inflateInternal(inflater, R.layout.fragment_embedded_smart_comfort, null, false, component);
    }

    @NonNull
    public static FragmentEmbeddedSmartComfortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmbeddedSmartComfortBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the view up against this layout and casts the result to this holder type.
        return (FragmentEmbeddedSmartComfortBinding)bind(component, view, R.layout.fragment_embedded_smart_comfort);
    }
}
