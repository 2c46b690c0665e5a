/*
 * Declares the view references and the view model slot for a restore-confirm screen binding, along
 * with static factories that create it or attach it. The constructor fills the ten view fields
 * once from views that a subclass passes in. mViewModel holds the view model and is set through
 * setViewModel, which subclasses implement. Every inflate and bind overload ends in a
 * ViewDataBinding call with the fragment_restore_confirm layout, using DataBindingUtil's default
 * component unless a component is given.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

public abstract class FragmentRestoreConfirmBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText captchaCode;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView captchaImageView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout captchaInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton captchaUpdateBtn;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordRepeatView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout repeatPasswordInput;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected FragmentRestoreConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText captchaCode
        , com.facebook.drawee.view.SimpleDraweeView captchaImageView
        , com.google.android.material.textfield.TextInputLayout captchaInput
        , androidx.appcompat.widget.AppCompatImageButton captchaUpdateBtn
        , com.google.android.material.button.MaterialButton confirm
        , com.google.android.material.textfield.TextInputEditText newPasswordRepeatView
        , com.google.android.material.textfield.TextInputEditText newPasswordView
        , com.google.android.material.textfield.TextInputLayout passwordInput
        , com.google.android.material.textfield.TextInputLayout repeatPasswordInput
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaCode = captchaCode;
        this.captchaImageView = captchaImageView;
        this.captchaInput = captchaInput;
        this.captchaUpdateBtn = captchaUpdateBtn;
        this.confirm = confirm;
        this.newPasswordRepeatView = newPasswordRepeatView;
        this.newPasswordView = newPasswordView;
        this.passwordInput = passwordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel viewModel);
    @Nullable
    public ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component. With attachToRoot false, the view uses root's layout params but
     * is not added to root.
     */
    @NonNull
    public static FragmentRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit component; the three-argument overload delegates here.
     */
    @NonNull
    @Deprecated
    public static FragmentRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRestoreConfirmBinding>inflateInternal(inflater, R.layout.fragment_restore_confirm, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned view is detached.
     */
    @NonNull
    public static FragmentRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every view created through this overload is left detached, because root is null and
     * attachToRoot is false.
     */
    @NonNull
    @Deprecated
    public static FragmentRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRestoreConfirmBinding>inflateInternal(inflater, R.layout.fragment_restore_confirm, null, false, component);
    }
    /**
     * Attaches a binding to a view that already exists, using the default component.
     */
    public static FragmentRestoreConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRestoreConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the base class pick the binding type for this layout before
        // the cast.
        return (FragmentRestoreConfirmBinding)bind(component, view, R.layout.fragment_restore_confirm);
    }
}
