/*
 * Declares the binding type for the fragment_wiz_beacon_m25_request_pin layout. It exposes the
 * contacts icon, two info text views and the phone field with its layout, plus a bindable
 * BeaconM25RequestPinViewModel. A subclass passes the views in through the constructor and
 * implements setViewModel. Callers get instances from the static inflate and bind overloads, all
 * of which resolve to this layout id.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel;

public abstract class FragmentWizBeaconM25RequestPinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView importContactsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoView2;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInput;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Bindable
    protected BeaconM25RequestPinViewModel mViewModel;

    /**
     * The subclass looks up and casts the views; this constructor only keeps the references and
     * hands the observed-field count to ViewDataBinding.
     */
    protected FragmentWizBeaconM25RequestPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView importContactsIcon
        , androidx.appcompat.widget.AppCompatTextView infoView1
        , androidx.appcompat.widget.AppCompatTextView infoView2
        , com.google.android.material.textfield.TextInputEditText phoneEdit
        , com.google.android.material.textfield.TextInputLayout phoneInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importContactsIcon = importContactsIcon;
        this.infoView1 = infoView1;
        this.infoView2 = infoView2;
        this.phoneEdit = phoneEdit;
        this.phoneInput = phoneInput;
    }

    /**
     * Implementations store the model and request a rebind so that its data reaches the views.
     */
    public abstract void setViewModel(@Nullable BeaconM25RequestPinViewModel viewModel);

    @Nullable
    public BeaconM25RequestPinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizBeaconM25RequestPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM25RequestPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed unchanged to inflateInternal together with the layout id.
        return ViewDataBinding.<FragmentWizBeaconM25RequestPinBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m25_request_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizBeaconM25RequestPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizBeaconM25RequestPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Has no parent, so the result is not attached and no parent layout params are applied.
        return ViewDataBinding.<FragmentWizBeaconM25RequestPinBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_m25_request_pin, null, false, component);
    }

    public static FragmentWizBeaconM25RequestPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizBeaconM25RequestPinBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (FragmentWizBeaconM25RequestPinBinding)bind(component, view, R.layout.fragment_wiz_beacon_m25_request_pin);
    }
}
