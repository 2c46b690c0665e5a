/*
 * Declares the typed handle for the fragment_wiz_vision_standalone_input layout: it holds the name
 * and IMEI edit fields, their surrounding TextInputLayouts, the QR scan button, the IMEI
 * description text and the VisionStandaloneInputViewModel bound to them. Every inflate and bind
 * overload routes through ViewDataBinding with that one layout resource. The concrete subclass
 * fills the view fields through the protected constructor and implements setViewModel.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.vision.input.VisionStandaloneInputViewModel;

public abstract class FragmentWizVisionStandaloneInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText imeiEdit;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final AppCompatImageView scanQrCodeButton;
    @NonNull
    public final AppCompatTextView setImeiDesc;
    @NonNull
    public final TextInputLayout visionImei;
    @NonNull
    public final TextInputLayout visionName;
    /**
     * Written only by the subclass's setViewModel and read back by getViewModel; it stays null
     * until a model is assigned.
     */
    @Bindable
    protected VisionStandaloneInputViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass tracks. The six view references
     * arrive already resolved from the inflated layout and are stored as given, so the fields stay
     * final and fixed for the binding's life.
     */
    protected FragmentWizVisionStandaloneInputBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputEditText imeiEdit, TextInputEditText nameEdit,
            AppCompatImageView scanQrCodeButton, AppCompatTextView setImeiDesc,
            TextInputLayout visionImei, TextInputLayout visionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imeiEdit = imeiEdit;
        this.nameEdit = nameEdit;
        this.scanQrCodeButton = scanQrCodeButton;
        this.setImeiDesc = setImeiDesc;
        this.visionImei = visionImei;
        this.visionName = visionName;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind; passing null clears
     * the bound text and listeners on the next rebind.
     */
    public abstract void setViewModel(@Nullable VisionStandaloneInputViewModel viewModel);

    @Nullable
    public VisionStandaloneInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWizVisionStandaloneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers with no component of their own take
        // this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionStandaloneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot works as with LayoutInflater: when true, the inflated tree is added to
        // root.
        return ViewDataBinding
                .<FragmentWizVisionStandaloneInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_vision_standalone_input, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWizVisionStandaloneInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizVisionStandaloneInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached to any container.
        return ViewDataBinding
                .<FragmentWizVisionStandaloneInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_vision_standalone_input, null, false, component);
    }

    public static FragmentWizVisionStandaloneInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizVisionStandaloneInputBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding created for this layout id is of this type; the view is
        // expected to come from this layout.
        return (FragmentWizVisionStandaloneInputBinding) bind(component, view, R.layout.fragment_wiz_vision_standalone_input);
    }
}
