/*
 * Declares the six views of the trunk-access confirmation layout as final fields, plus the static
 * factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_trunk_access_confirmation, and every bind
 * overload ends in the base bind call; each casts the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass constructor supplies the view
 * references, and no variables are declared, so no view model is held.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public abstract class FragmentTrunkAccessConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton accept;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView agreementText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancel;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount is how many LiveData or observable fields the subclass watches. The view
     * parameters must arrive in this order, which is the alphabetical order of the field names.
     */
    protected FragmentTrunkAccessConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton accept
        , androidx.appcompat.widget.AppCompatTextView agreementText
        , androidx.constraintlayout.widget.ConstraintLayout buttonContainer
        , com.google.android.material.button.MaterialButton cancel
        , androidx.constraintlayout.helper.widget.Flow flow
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.agreementText = agreementText;
        this.buttonContainer = buttonContainer;
        this.cancel = cancel;
        this.flow = flow;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentTrunkAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTrunkAccessConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_access_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTrunkAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (FragmentTrunkAccessConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_access_confirmation, null, false, component);
    }

    public static FragmentTrunkAccessConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrunkAccessConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must already be inflated from fragment_trunk_access_confirmation; this maps its
        // existing children instead of inflating new ones.
        return (FragmentTrunkAccessConfirmationBinding) bind(component, view, R.layout.fragment_trunk_access_confirmation);
    }
}
