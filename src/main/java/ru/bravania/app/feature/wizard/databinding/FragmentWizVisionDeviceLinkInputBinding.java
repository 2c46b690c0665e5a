/*
 * Declares the typed binding for the fragment_wiz_vision_device_link_input layout: public handles
 * to its four named views, the bindable view model slot, and static factories. Every inflate
 * overload ends in inflateInternal with that layout resource, and bind attaches to a view that is
 * already inflated. The concrete subclass supplies setViewModel.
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

import ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel;

public abstract class FragmentWizVisionDeviceLinkInputBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText imeiEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView scanQrCodeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView setImeiDesc;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout visionImei;
    /**
     * Written only by the subclass's setViewModel. getViewModel returns it as is, and it is null
     * until one is set.
     */
    @Bindable
    protected VisionDeviceLinkInputViewModel mViewModel;

    protected FragmentWizVisionDeviceLinkInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText imeiEdit
        , androidx.appcompat.widget.AppCompatImageView scanQrCodeButton
        , androidx.appcompat.widget.AppCompatTextView setImeiDesc
        , com.google.android.material.textfield.TextInputLayout visionImei
    ) {
        // The local field count tells the base class how many observables it may register; the
        // subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.imeiEdit = imeiEdit;
        this.scanQrCodeButton = scanQrCodeButton;
        this.setImeiDesc = setImeiDesc;
        this.visionImei = visionImei;
    }

    public abstract void setViewModel(@Nullable VisionDeviceLinkInputViewModel viewModel);

    @Nullable
    public VisionDeviceLinkInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizVisionDeviceLinkInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionDeviceLinkInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentWizVisionDeviceLinkInputBinding>inflateInternal(inflater, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link_input, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizVisionDeviceLinkInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionDeviceLinkInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated unattached and without parent
        // layout parameters.
        return ViewDataBinding.<FragmentWizVisionDeviceLinkInputBinding>inflateInternal(inflater, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link_input, null, false, component);
    }

    public static FragmentWizVisionDeviceLinkInputBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizVisionDeviceLinkInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout inflated from this resource.
        return (FragmentWizVisionDeviceLinkInputBinding)bind(component, view, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link_input);
    }
}
