/*
 * Declares the view handles for the all-apps screen and the ways to obtain a binding for the
 * fragment_all_apps layout, either by inflating it or by wrapping views that are already inflated.
 * A subclass passes every view into the constructor, which stores each one in a final field. The
 * static inflate and bind methods all resolve to the data binding library with that layout
 * resource, and use the default binding component when none is given.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

public abstract class FragmentAllAppsBinding extends ViewDataBinding {
    /**
     * Fields come in groups of four per listed app (a ConstraintLayout row with its title, icon
     * and description views), plus the toolbar; each is assigned once in the constructor.
     */
    @NonNull
    public final AppCompatTextView fleetDescr;

    @NonNull
    public final AppCompatImageView fleetIcon;

    @NonNull
    public final ConstraintLayout fleetLayout;

    @NonNull
    public final AppCompatTextView fleetTitle;

    @NonNull
    public final AppCompatTextView gostarDescr;

    @NonNull
    public final AppCompatImageView gostarIcon;

    @NonNull
    public final ConstraintLayout gostarLayout;

    @NonNull
    public final AppCompatTextView gostarTitle;

    @NonNull
    public final AppCompatTextView keyDescr;

    @NonNull
    public final AppCompatImageView keyIcon;

    @NonNull
    public final ConstraintLayout keyLayout;

    @NonNull
    public final AppCompatTextView keyTitle;

    @NonNull
    public final AppCompatTextView liteDescr;

    @NonNull
    public final AppCompatImageView liteIcon;

    @NonNull
    public final ConstraintLayout liteLayout;

    @NonNull
    public final AppCompatTextView liteTitle;

    @NonNull
    public final AppCompatTextView masterDescr;

    @NonNull
    public final AppCompatImageView masterIcon;

    @NonNull
    public final ConstraintLayout masterLayout;

    @NonNull
    public final AppCompatTextView masterTitle;

    @NonNull
    public final AppCompatTextView navigatorDescr;

    @NonNull
    public final AppCompatImageView navigatorIcon;

    @NonNull
    public final ConstraintLayout navigatorLayout;

    @NonNull
    public final AppCompatTextView navigatorTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the fields in alphabetical order. A subclass must pass the views in
     * exactly this order, because neighbouring parameters share types and a swap would compile but
     * store the wrong view.
     */
    protected FragmentAllAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView fleetDescr, AppCompatImageView fleetIcon, ConstraintLayout fleetLayout,
            AppCompatTextView fleetTitle, AppCompatTextView gostarDescr, AppCompatImageView gostarIcon,
            ConstraintLayout gostarLayout, AppCompatTextView gostarTitle, AppCompatTextView keyDescr,
            AppCompatImageView keyIcon, ConstraintLayout keyLayout, AppCompatTextView keyTitle,
            AppCompatTextView liteDescr, AppCompatImageView liteIcon, ConstraintLayout liteLayout,
            AppCompatTextView liteTitle, AppCompatTextView masterDescr, AppCompatImageView masterIcon,
            ConstraintLayout masterLayout, AppCompatTextView masterTitle, AppCompatTextView navigatorDescr,
            AppCompatImageView navigatorIcon, ConstraintLayout navigatorLayout, AppCompatTextView navigatorTitle,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fleetDescr = fleetDescr;
        this.fleetIcon = fleetIcon;
        this.fleetLayout = fleetLayout;
        this.fleetTitle = fleetTitle;
        this.gostarDescr = gostarDescr;
        this.gostarIcon = gostarIcon;
        this.gostarLayout = gostarLayout;
        this.gostarTitle = gostarTitle;
        this.keyDescr = keyDescr;
        this.keyIcon = keyIcon;
        this.keyLayout = keyLayout;
        this.keyTitle = keyTitle;
        this.liteDescr = liteDescr;
        this.liteIcon = liteIcon;
        this.liteLayout = liteLayout;
        this.liteTitle = liteTitle;
        this.masterDescr = masterDescr;
        this.masterIcon = masterIcon;
        this.masterLayout = masterLayout;
        this.masterTitle = masterTitle;
        this.navigatorDescr = navigatorDescr;
        this.navigatorIcon = navigatorIcon;
        this.navigatorLayout = navigatorLayout;
        this.navigatorTitle = navigatorTitle;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component, which stays null unless the application installed one through
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     */
    @NonNull
    @Deprecated
    public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_all_apps against root, attaches the result only if
        // attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<FragmentAllAppsBinding>inflateInternal(inflater, R.layout.fragment_all_apps, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the binding's root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     */
    @NonNull
    @Deprecated
    public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllAppsBinding>inflateInternal(inflater, R.layout.fragment_all_apps, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_all_apps; the layout id is passed so the library
     * builds the binding for that layout.
     */
    public static FragmentAllAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     */
    @Deprecated
    public static FragmentAllAppsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllAppsBinding)bind(component, view, R.layout.fragment_all_apps);
    }
}
