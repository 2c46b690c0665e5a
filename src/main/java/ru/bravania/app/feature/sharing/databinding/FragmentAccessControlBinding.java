/*
 * Declares the typed view handle for the access-control screen layout. It exposes a toolbar, four
 * tappable rows and a bindable AccessControlViewModel. Each row is a ConstraintLayout with an icon
 * and a title, and the fsp row also carries a description text. Static inflate and bind overloads
 * all resolve to R.layout.fragment_access_control through ViewDataBinding, falling back to the
 * default binding component. The concrete subclass owns the view-model setter, click routing and
 * visibility updates.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ru.bravania.app.feature.sharing.R;

public abstract class FragmentAccessControlBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Only the fsp row has a description field in this binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fspDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fspIcon;
    /**
     * The subclass attaches the click listener for the fsp action to this container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fspLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fspTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView installersIcon;
    /**
     * Container for the installers row, which the subclass wires to its own click callback.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout installersLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView installersTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView trunkAccessIcon;
    /**
     * The subclass sets this row's visibility from viewModel.hasTrunkAccess and also attaches its
     * click listener here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout trunkAccessLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trunkAccessTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView usersIcon;
    /**
     * Container for the users row, which is also wired to a click callback.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout usersLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usersTitle;
    @Bindable
    protected ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel mViewModel;

    /**
     * The subclass constructor has already located and cast every view. _localFieldCount sizes the
     * observable slots ViewDataBinding reserves.
     */
    protected FragmentAccessControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView fspDesc, androidx.appcompat.widget.AppCompatImageView fspIcon
        , androidx.constraintlayout.widget.ConstraintLayout fspLayout, androidx.appcompat.widget.AppCompatTextView fspTitle
        , androidx.appcompat.widget.AppCompatImageView installersIcon, androidx.constraintlayout.widget.ConstraintLayout installersLayout
        , androidx.appcompat.widget.AppCompatTextView installersTitle, androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatImageView trunkAccessIcon, androidx.constraintlayout.widget.ConstraintLayout trunkAccessLayout
        , androidx.appcompat.widget.AppCompatTextView trunkAccessTitle, androidx.appcompat.widget.AppCompatImageView usersIcon
        , androidx.constraintlayout.widget.ConstraintLayout usersLayout, androidx.appcompat.widget.AppCompatTextView usersTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fspDesc = fspDesc;
        this.fspIcon = fspIcon;
        this.fspLayout = fspLayout;
        this.fspTitle = fspTitle;
        this.installersIcon = installersIcon;
        this.installersLayout = installersLayout;
        this.installersTitle = installersTitle;
        this.toolbar = toolbar;
        this.trunkAccessIcon = trunkAccessIcon;
        this.trunkAccessLayout = trunkAccessLayout;
        this.trunkAccessTitle = trunkAccessTitle;
        this.usersIcon = usersIcon;
        this.usersLayout = usersLayout;
        this.usersTitle = usersTitle;
    }
    /**
     * The subclass also marks the view model dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel ViewModel);
    @Nullable
    public ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAccessControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentAccessControlBinding>inflateInternal(inflater, R.layout.fragment_access_control, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccessControlBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned detached.
        return androidx.databinding.ViewDataBinding.<FragmentAccessControlBinding>inflateInternal(inflater, R.layout.fragment_access_control, null, false, component);
    }
    @NonNull
    public static FragmentAccessControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccessControlBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of fragment_access_control, since the result is cast to this
        // binding type.
        return (FragmentAccessControlBinding)bind(component, view, R.layout.fragment_access_control);
    }
}
