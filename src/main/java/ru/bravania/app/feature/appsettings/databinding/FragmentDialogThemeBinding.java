/*
 * Holds references to the views of the theme-choice dialog layout: three radio buttons with their
 * rows and titles, accept and cancel texts, and a heading. It also carries a bindable
 * ThemeViewModel. Static methods inflate or bind that layout, and the overloads without a
 * component fall back to DataBindingUtil's default component before reaching ViewDataBinding with
 * layout fragment_dialog_theme. A subclass must implement setViewModel, while getViewModel just
 * returns the stored field.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogThemeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accept;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancel;
    @NonNull
    public final android.widget.RadioButton darkThemeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout darkThemeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView darkThemeTitle;
    @NonNull
    public final android.widget.RadioButton standardThemeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout standardThemeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView standardThemeTitle;
    @NonNull
    public final android.widget.RadioButton systemThemeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout systemThemeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView systemThemeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /**
     * Stored by the subclass's setViewModel and read back by getViewModel; it is null until a
     * model is set.
     */
    @Bindable
    protected ru.bravania.app.feature.appsettings.theme.ThemeViewModel mViewModel;

    /**
     * Each view argument is stored once in its final field, and _localFieldCount is passed to the
     * base class as the number of observable slots.
     */
    protected FragmentDialogThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView accept
        , androidx.appcompat.widget.AppCompatTextView cancel
        , android.widget.RadioButton darkThemeButton
        , androidx.constraintlayout.widget.ConstraintLayout darkThemeLayout
        , androidx.appcompat.widget.AppCompatTextView darkThemeTitle
        , android.widget.RadioButton standardThemeButton
        , androidx.constraintlayout.widget.ConstraintLayout standardThemeLayout
        , androidx.appcompat.widget.AppCompatTextView standardThemeTitle
        , android.widget.RadioButton systemThemeButton
        , androidx.constraintlayout.widget.ConstraintLayout systemThemeLayout
        , androidx.appcompat.widget.AppCompatTextView systemThemeTitle
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.cancel = cancel;
        this.darkThemeButton = darkThemeButton;
        this.darkThemeLayout = darkThemeLayout;
        this.darkThemeTitle = darkThemeTitle;
        this.standardThemeButton = standardThemeButton;
        this.standardThemeLayout = standardThemeLayout;
        this.standardThemeTitle = standardThemeTitle;
        this.systemThemeButton = systemThemeButton;
        this.systemThemeLayout = systemThemeLayout;
        this.systemThemeTitle = systemThemeTitle;
        this.title = title;
    }

    /**
     * Left to the subclass so that it can also mark the binding dirty and request a rebind when
     * the model changes.
     */
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.appsettings.theme.ThemeViewModel viewModel);
    @Nullable
    public ru.bravania.app.feature.appsettings.theme.ThemeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated dialog view is added to root; root also
        // provides its layout parameters.
        return ViewDataBinding.<FragmentDialogThemeBinding>inflateInternal(inflater, ru.bravania.app.feature.appsettings.R.layout.fragment_dialog_theme, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the result has no
        // parent layout parameters.
        return ViewDataBinding.<FragmentDialogThemeBinding>inflateInternal(inflater, ru.bravania.app.feature.appsettings.R.layout.fragment_dialog_theme, null, false, component);
    }
    @NonNull
    public static FragmentDialogThemeBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind call returns a plain ViewDataBinding.
        return (FragmentDialogThemeBinding)bind(component, view, ru.bravania.app.feature.appsettings.R.layout.fragment_dialog_theme);
    }
}
