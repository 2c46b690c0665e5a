/*
 * Declares the views and the single bindable TwoFactorViewModel of the SMS code entry dialog
 * layout, and gives static factories that inflate that layout, with or without a parent, or bind
 * an already inflated view of it. Setting the model is left abstract for a subclass, which is
 * expected to store it and trigger a rebind; the getter only returns the stored field. Each
 * non-deprecated factory passes DataBindingUtil's default component to a deprecated overload that
 * calls the base class with the layout id and casts the result.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel;

/**
 * Binding class for layout file fragment_dialog_enter_sms_code.xml
 */
public abstract class FragmentDialogEnterSmsCodeBinding extends ViewDataBinding {

    /**
     * Views are final and set once in the constructor from views the subclass has already located.
     */
    @NonNull
    public final TextView accept;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextInputLayout codeInput;

    @NonNull
    public final TextInputEditText smsCode;

    @NonNull
    public final TextView title;

    /**
     * Kept in a protected field so the subclass setter can store it; it is null until a model is
     * set.
     */
    @Bindable
    protected TwoFactorViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass watches.
     */
    protected FragmentDialogEnterSmsCodeBinding(
            Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView accept,
            @NonNull TextView close, @NonNull TextInputLayout codeInput,
            @NonNull TextInputEditText smsCode, @NonNull TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.close = close;
        this.codeInput = codeInput;
        this.smsCode = smsCode;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable TwoFactorViewModel ViewModel);

    @Nullable
    public TwoFactorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // When root is not null it supplies layout params for the inflated view; attachToRoot
        // decides whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {
        return (FragmentDialogEnterSmsCodeBinding) inflateInternal(inflater,
                R.layout.fragment_dialog_enter_sms_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached and the layout params of its
        // root are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (FragmentDialogEnterSmsCodeBinding) inflateInternal(inflater,
                R.layout.fragment_dialog_enter_sms_code, null, false, component);
    }

    @NonNull
    public static FragmentDialogEnterSmsCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEnterSmsCodeBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The layout id tells the base class which binding class to build around view, and the
        // result is cast to this type.
        return (FragmentDialogEnterSmsCodeBinding) bind(component, view,
                R.layout.fragment_dialog_enter_sms_code);
    }
}
