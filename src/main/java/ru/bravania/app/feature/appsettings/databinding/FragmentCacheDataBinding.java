/*
 * Declares the binding type for the fragment_cache_data layout. It holds final references to the
 * layout's views, keeps the bound CacheDataViewModel in mViewModel, and offers static factories
 * that inflate the layout or bind an existing root view. setViewModel is abstract;
 * FragmentCacheDataBindingImpl implements it by storing the model, setting a dirty bit and
 * requesting a rebind. Each factory passes R.layout.fragment_cache_data to ViewDataBinding, using
 * the default DataBindingComponent unless one is supplied.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.cache.CacheDataViewModel;

public abstract class FragmentCacheDataBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cacheLayout;
    @NonNull
    public final AppCompatTextView cacheTitle;
    @NonNull
    public final AppCompatTextView cacheValue;
    @NonNull
    public final ImageView cleanCache;
    @NonNull
    public final ImageView cleanLocalDb;
    @NonNull
    public final AppCompatTextView databaseInfo;
    @NonNull
    public final ConstraintLayout localDbLayout;
    @NonNull
    public final AppCompatTextView localDbTitle;
    @NonNull
    public final AppCompatTextView localDbValue;
    /**
     * Protected so the implementing subclass can assign it in setViewModel. getViewModel returns
     * null until a model is set.
     */
    @Bindable
    protected CacheDataViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;

    protected FragmentCacheDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cacheLayout, AppCompatTextView cacheTitle, AppCompatTextView cacheValue,
        ImageView cleanCache, ImageView cleanLocalDb, AppCompatTextView databaseInfo,
        ConstraintLayout localDbLayout, AppCompatTextView localDbTitle, AppCompatTextView localDbValue,
        Toolbar toolbar) {
        // _localFieldCount sets how many observed fields the base class tracks.
        // FragmentCacheDataBindingImpl passes 1, for its single dataSize LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheLayout = cacheLayout;
        this.cacheTitle = cacheTitle;
        this.cacheValue = cacheValue;
        this.cleanCache = cleanCache;
        this.cleanLocalDb = cleanLocalDb;
        this.databaseInfo = databaseInfo;
        this.localDbLayout = localDbLayout;
        this.localDbTitle = localDbTitle;
        this.localDbValue = localDbValue;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CacheDataViewModel viewModel);

    @Nullable
    public CacheDataViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCacheDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentCacheDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_cache_data under root, attaching it only when attachToRoot is true,
        // and returns the binding for that layout.
        return ViewDataBinding.<FragmentCacheDataBinding>inflateInternal(inflater, R.layout.fragment_cache_data, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCacheDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentCacheDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns an unattached root, and no parent layout params are
        // applied.
        return ViewDataBinding.<FragmentCacheDataBinding>inflateInternal(inflater, R.layout.fragment_cache_data, null, false, component);
    }

    @NonNull
    public static FragmentCacheDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentCacheDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_cache_data layout for the cast to this
        // type to hold.
        return (FragmentCacheDataBinding)bind(component, view, R.layout.fragment_cache_data);
    }
}
