/*
 * Declares the typed view handle for the layout where the user picks how to add a device: by SMS
 * or by activation code. Each option row has a container, an icon, a checkbox and hint text; the
 * activation-code row has two hints. A title and a bindable SigmodAddTypeViewModel slot complete
 * the type. Each inflate overload and bind resolves to fragment_wiz_sm_add_type and casts the
 * result to this type. The subclass implements setViewModel and updates the checkboxes from the
 * model. The caller sets the model after creation, and getViewModel returns whatever was last set.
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
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel;

public abstract class FragmentWizSmAddTypeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addTypeTitle;

    @NonNull
    public final ImageView useActivationCodeCheckbox;

    @NonNull
    public final AppCompatTextView useActivationCodeFirstHint;

    @NonNull
    public final ImageView useActivationCodeIcon;

    @NonNull
    public final AppCompatTextView useActivationCodeSecondHint;

    @NonNull
    public final ConstraintLayout useActivationCodeView;

    @NonNull
    public final ImageView useSmsCheckbox;

    @NonNull
    public final AppCompatTextView useSmsHint;

    @NonNull
    public final ImageView useSmsIcon;

    @NonNull
    public final ConstraintLayout useSmsView;

    /**
     * Holds the model given to setViewModel. It is null until one is set, and the subclass reads
     * it on each binding pass and on each row click.
     */
    @Bindable
    protected SigmodAddTypeViewModel mViewModel;

    /**
     * Stores the views that the subclass resolved from its bindings array. _localFieldCount tells
     * the base class how many observable sources the subclass tracks.
     */
    protected FragmentWizSmAddTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView addTypeTitle, ImageView useActivationCodeCheckbox,
                                          AppCompatTextView useActivationCodeFirstHint,
                                          ImageView useActivationCodeIcon,
                                          AppCompatTextView useActivationCodeSecondHint,
                                          ConstraintLayout useActivationCodeView, ImageView useSmsCheckbox,
                                          AppCompatTextView useSmsHint, ImageView useSmsIcon,
                                          ConstraintLayout useSmsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTypeTitle = addTypeTitle;
        this.useActivationCodeCheckbox = useActivationCodeCheckbox;
        this.useActivationCodeFirstHint = useActivationCodeFirstHint;
        this.useActivationCodeIcon = useActivationCodeIcon;
        this.useActivationCodeSecondHint = useActivationCodeSecondHint;
        this.useActivationCodeView = useActivationCodeView;
        this.useSmsCheckbox = useSmsCheckbox;
        this.useSmsHint = useSmsHint;
        this.useSmsIcon = useSmsIcon;
        this.useSmsView = useSmsView;
    }

    /**
     * The subclass stores the model and schedules a rebind. With null, both checkboxes become GONE
     * on the next pass.
     */
    public abstract void setViewModel(@Nullable SigmodAddTypeViewModel viewModel);

    @Nullable
    public SigmodAddTypeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only provides layout
     * parameters and the caller must add the view.
     */
    public static FragmentWizSmAddTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizSmAddTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_wiz_sm_add_type and creates its binding. The cast
        // assumes that layout maps to this binding type.
        return (FragmentWizSmAddTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiz_sm_add_type, root, attachToRoot, bindingComponent);
    }


    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static FragmentWizSmAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWizSmAddTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // Passes null and false so the inflated tree is neither given a parent nor attached to
        // one.
        return (FragmentWizSmAddTypeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wiz_sm_add_type, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component. The view has to be the
     * root of fragment_wiz_sm_add_type for the cast to succeed.
     */
    public static FragmentWizSmAddTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWizSmAddTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWizSmAddTypeBinding) bind(bindingComponent, view, R.layout.fragment_wiz_sm_add_type);
    }
}
