/*
 * Declares the typed view handle for the wizard intro layout, with three selectable rows (add a
 * new device, transfer a device, here). Each row has a container, an icon and a checkbox, and
 * there is also a title and a bindable IntroViewModel slot. Callers get an instance from one of
 * the inflate overloads or from bind; each of them resolves to the fragment_wiz_intro layout and
 * casts the result to this type. A subclass implements setViewModel and performs the view updates.
 * The caller sets the view model after creation, and getViewModel then returns it.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.intro.IntroViewModel;

public abstract class FragmentWizIntroBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addNewDeviceCheckbox;

    @NonNull
    public final ImageView addNewDeviceIcon;

    @NonNull
    public final ConstraintLayout addNewDeviceView;

    @NonNull
    public final ImageView deviceTransferCheckbox;

    @NonNull
    public final ImageView deviceTransferIcon;

    @NonNull
    public final ConstraintLayout deviceTransferView;

    @NonNull
    public final AppCompatTextView deviceTypeTitle;

    @NonNull
    public final ImageView hereCheckbox;

    @NonNull
    public final ImageView hereIcon;

    @NonNull
    public final ConstraintLayout hereView;

    /**
     * Holds the model passed to setViewModel. It stays null until a model is set, and the subclass
     * reads it on every binding pass and on every click.
     */
    @Bindable
    protected IntroViewModel mViewModel;

    /**
     * Receives views that the subclass has already resolved and stores them in the final fields.
     * _localFieldCount tells the base class how many observable sources the subclass will track.
     */
    protected FragmentWizIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView addNewDeviceCheckbox, ImageView addNewDeviceIcon,
                                      ConstraintLayout addNewDeviceView, ImageView deviceTransferCheckbox,
                                      ImageView deviceTransferIcon, ConstraintLayout deviceTransferView,
                                      AppCompatTextView deviceTypeTitle, ImageView hereCheckbox, ImageView hereIcon,
                                      ConstraintLayout hereView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewDeviceCheckbox = addNewDeviceCheckbox;
        this.addNewDeviceIcon = addNewDeviceIcon;
        this.addNewDeviceView = addNewDeviceView;
        this.deviceTransferCheckbox = deviceTransferCheckbox;
        this.deviceTransferIcon = deviceTransferIcon;
        this.deviceTransferView = deviceTransferView;
        this.deviceTypeTitle = deviceTypeTitle;
        this.hereCheckbox = hereCheckbox;
        this.hereIcon = hereIcon;
        this.hereView = hereView;
    }

    /**
     * The subclass stores the model and schedules a rebind. Passing null hides all three
     * checkboxes and the here row on the next pass.
     */
    public abstract void setViewModel(@Nullable IntroViewModel viewModel);

    @Nullable
    public IntroViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the root only supplies layout
     * parameters, and the caller must add the returned view itself.
     */
    public static FragmentWizIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_wiz_intro and builds its binding. The cast relies on
        // that layout always producing this binding type.
        return (FragmentWizIntroBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wiz_intro, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching, so no container supplies layout parameters
     * for the returned root.
     */
    public static FragmentWizIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        return (FragmentWizIntroBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wiz_intro, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view must be the
     * root of a fragment_wiz_intro layout for the cast to hold.
     */
    public static FragmentWizIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWizIntroBinding) bind(bindingComponent, view, R.layout.fragment_wiz_intro);
    }
}
