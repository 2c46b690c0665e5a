/*
 * Declares the typed binding for the fragment_wiz_vision_link_type layout: public handles to the
 * two choice rows and their check images, the bindable view model slot, and the inflate and bind
 * factories. Every inflate overload ends in inflateInternal with that resource. The concrete
 * subclass supplies setViewModel.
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

import ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModel;

public abstract class FragmentWizVisionLinkTypeBinding extends ViewDataBinding {
    /**
     * The subclass makes a click on this row select LINK_TO_DEVICE; linkedDeviceCheckbox shows
     * when that type is selected.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linkedDevice;
    @NonNull
    public final android.widget.ImageView linkedDeviceCheckbox;
    /**
     * Shown only while STANDALONE is selected, and paired with the standaloneDeviceView row.
     */
    @NonNull
    public final android.widget.ImageView standaloneDeviceCheckbox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout standaloneDeviceView;
    /**
     * Set only through the subclass's setViewModel. It is null until then, and while it is null
     * the subclass ignores clicks.
     */
    @Bindable
    protected VisionLinkTypeViewModel mViewModel;

    protected FragmentWizVisionLinkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout linkedDevice
        , android.widget.ImageView linkedDeviceCheckbox
        , android.widget.ImageView standaloneDeviceCheckbox
        , androidx.constraintlayout.widget.ConstraintLayout standaloneDeviceView
    ) {
        // The subclass passes 1; its single observed field is the view model's selectedType
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.linkedDevice = linkedDevice;
        this.linkedDeviceCheckbox = linkedDeviceCheckbox;
        this.standaloneDeviceCheckbox = standaloneDeviceCheckbox;
        this.standaloneDeviceView = standaloneDeviceView;
    }

    public abstract void setViewModel(@Nullable VisionLinkTypeViewModel viewModel);

    @Nullable
    public VisionLinkTypeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizVisionLinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionLinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentWizVisionLinkTypeBinding>inflateInternal(inflater, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_link_type, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizVisionLinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionLinkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is unattached.
        return ViewDataBinding.<FragmentWizVisionLinkTypeBinding>inflateInternal(inflater, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_link_type, null, false, component);
    }

    public static FragmentWizVisionLinkTypeBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizVisionLinkTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout inflated from this resource.
        return (FragmentWizVisionLinkTypeBinding)bind(component, view, ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_link_type);
    }
}
