/*
 * Declares typed fields for the fragment_wiz_here_done layout, plus a slot for a
 * HereDoneViewModel. The layout has a continue button, an icon, a title and four numbered rows,
 * each made of an index text and an item text. Static methods either inflate the layout or attach
 * to an existing view and return the binding. A subclass supplies the eleven views through the
 * protected constructor and implements setViewModel. getViewModel returns the stored model.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

/**
 * Subclasses supply the concrete view instances and how the model is applied to them.
 */
public abstract class FragmentWizHereDoneBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton continueBtn;
    @NonNull
    public final android.widget.ImageView hereIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listIndex1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listIndex2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listIndex3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listIndex4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItem1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItem2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItem3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listItem4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @Bindable
    protected ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewModel mViewModel;

    /**
     * The parameter order must match the order of the field assignments below, because both sides
     * pass the same types and the compiler cannot catch a swap.
     */
    protected FragmentWizHereDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton continueBtn
        , android.widget.ImageView hereIcon
        , androidx.appcompat.widget.AppCompatTextView listIndex1
        , androidx.appcompat.widget.AppCompatTextView listIndex2
        , androidx.appcompat.widget.AppCompatTextView listIndex3
        , androidx.appcompat.widget.AppCompatTextView listIndex4
        , androidx.appcompat.widget.AppCompatTextView listItem1
        , androidx.appcompat.widget.AppCompatTextView listItem2
        , androidx.appcompat.widget.AppCompatTextView listItem3
        , androidx.appcompat.widget.AppCompatTextView listItem4
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtn = continueBtn;
        this.hereIcon = hereIcon;
        this.listIndex1 = listIndex1;
        this.listIndex2 = listIndex2;
        this.listIndex3 = listIndex3;
        this.listIndex4 = listIndex4;
        this.listItem1 = listItem1;
        this.listItem2 = listItem2;
        this.listItem3 = listItem3;
        this.listItem4 = listItem4;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewModel ViewModel);
    @Nullable
    public ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentWizHereDoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizHereDoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentWizHereDoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_done, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWizHereDoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizHereDoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentWizHereDoneBinding>inflateInternal(inflater, R.layout.fragment_wiz_here_done, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWizHereDoneBinding bind(@NonNull android.view.View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWizHereDoneBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the base lookup result for R.layout.fragment_wiz_here_done to this type.
        return (FragmentWizHereDoneBinding)bind(bindingComponent, view, R.layout.fragment_wiz_here_done);
    }
}
