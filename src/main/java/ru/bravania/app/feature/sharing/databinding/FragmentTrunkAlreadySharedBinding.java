/*
 * Declares the ten views of the trunk-already-shared layout and its one bindable variable, a
 * TrunkAlreadySharedViewModel held in mViewModel. The inflate and bind factories all resolve
 * R.layout.fragment_trunk_already_shared through ViewDataBinding and cast the result to this type.
 * They use DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is
 * abstract so the subclass can store the model and schedule a rebind, while getViewModel simply
 * reads the shared field.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public abstract class FragmentTrunkAlreadySharedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton closeAccess;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout share;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trunkAccessCarName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trunkAccessDesc;
    @NonNull
    public final android.widget.ImageView trunkAccessShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trunkAccessShareTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trunkAccessTime;

    /**
     * The view parameters follow the alphabetical order of the field names, and the subclass must
     * pass its mapped views in exactly this order. _localFieldCount tells the base class how many
     * observed fields to track.
     */
    protected FragmentTrunkAlreadySharedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout buttonContainer
        , com.google.android.material.button.MaterialButton closeAccess
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout share
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView trunkAccessCarName
        , androidx.appcompat.widget.AppCompatTextView trunkAccessDesc
        , android.widget.ImageView trunkAccessShare
        , androidx.appcompat.widget.AppCompatTextView trunkAccessShareTitle
        , androidx.appcompat.widget.AppCompatTextView trunkAccessTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.closeAccess = closeAccess;
        this.image = image;
        this.share = share;
        this.toolbar = toolbar;
        this.trunkAccessCarName = trunkAccessCarName;
        this.trunkAccessDesc = trunkAccessDesc;
        this.trunkAccessShare = trunkAccessShare;
        this.trunkAccessShareTitle = trunkAccessShareTitle;
        this.trunkAccessTime = trunkAccessTime;
    }

    //getters and abstract setters
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel viewModel);
    /**
     * Returns null until setViewModel has been called; after that it returns the last value set,
     * which may itself be null.
     */
    @Nullable
    public ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTrunkAlreadySharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root lets the inflated view take layout
        // parameters from root without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkAlreadySharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTrunkAlreadySharedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_already_shared, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTrunkAlreadySharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkAlreadySharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return (FragmentTrunkAlreadySharedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_already_shared, null, false, component);
    }

    public static FragmentTrunkAlreadySharedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrunkAlreadySharedBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the children of an already inflated fragment_trunk_already_shared view instead of
        // inflating a new one.
        return (FragmentTrunkAlreadySharedBinding) bind(component, view, R.layout.fragment_trunk_already_shared);
    }

    @Bindable
    protected ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel mViewModel;
}
