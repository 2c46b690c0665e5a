/*
 * Declares the seven views of the trunk instruction layout and its one bindable variable, a
 * TrunkInstructionViewModel kept in mViewModel. The inflate and bind factories resolve
 * R.layout.fragment_trunk_instruction through ViewDataBinding and cast the result to this type.
 * They fill in DataBindingUtil.getDefaultComponent() when no component is given. The subclass
 * constructor hands over the view references and implements setViewModel; getViewModel reads the
 * shared field.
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

public abstract class FragmentTrunkInstructionBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton accept;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView howItWorks;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView howItWorksDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The view parameters run in the alphabetical order of the field names. A subclass must pass
     * its mapped views in this order, together with the count of fields it observes.
     */
    protected FragmentTrunkInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton accept
        , android.widget.FrameLayout buttonContainer
        , androidx.appcompat.widget.AppCompatTextView howItWorks
        , androidx.appcompat.widget.AppCompatTextView howItWorksDesc
        , androidx.appcompat.widget.AppCompatTextView linkDesc
        , androidx.appcompat.widget.AppCompatTextView linkTitle
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.buttonContainer = buttonContainer;
        this.howItWorks = howItWorks;
        this.howItWorksDesc = howItWorksDesc;
        this.linkDesc = linkDesc;
        this.linkTitle = linkTitle;
        this.toolbar = toolbar;
    }

    //getters and abstract setters
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel viewModel);
    /**
     * Null until setViewModel is called; afterwards whatever was last set, null included.
     */
    @Nullable
    public ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTrunkInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTrunkInstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_instruction, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTrunkInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrunkInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view.
        return (FragmentTrunkInstructionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trunk_instruction, null, false, component);
    }

    public static FragmentTrunkInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrunkInstructionBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the children of a view already inflated from fragment_trunk_instruction rather than
        // inflating a new one.
        return (FragmentTrunkInstructionBinding) bind(component, view, R.layout.fragment_trunk_instruction);
    }

    @Bindable
    protected ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel mViewModel;
}
