/*
 * Declares the views and the two bindable variables of the SMS code confirmation dialog layout, a
 * contact id and a ContactsViewModel, and offers static factories that inflate that layout or bind
 * an existing view of it. The setters are abstract and are implemented by a subclass that also
 * schedules rebinds, while the getters only return the stored fields. Each non-deprecated factory
 * passes DataBindingUtil's default component to a deprecated overload, which calls the base class
 * with this layout's id and casts the result.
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
import ru.bravania.app.feature.profile.contacts.ContactsViewModel;

public abstract class FragmentDialogConfirmSmsCodeBinding extends ViewDataBinding {

    /**
     * The views are final and assigned once in the constructor, so they stay tied to the inflated
     * layout for the binding's whole life.
     */
    @NonNull
    public final TextView accept;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextInputEditText codeEdit;

    @NonNull
    public final TextInputLayout codeInput;

    @NonNull
    public final TextView title;

    /**
     * May be null; the subclass reads it only when the accept button is clicked and passes it on
     * as is.
     */
    @Bindable
    protected Long mContactId;

    @Bindable
    protected ContactsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding.
     */
    protected FragmentDialogConfirmSmsCodeBinding(
            Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView accept,
            @NonNull TextView close, @NonNull TextInputEditText codeEdit,
            @NonNull TextInputLayout codeInput, @NonNull TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.close = close;
        this.codeEdit = codeEdit;
        this.codeInput = codeInput;
        this.title = title;
    }

    /**
     * Implementations store the value and schedule a rebind, so callers should use this setter
     * rather than write mContactId directly.
     */
    public abstract void setContactId(@Nullable Long ContactId);

    @Nullable
    public Long getContactId() {
        return mContactId;
    }

    public abstract void setViewModel(@Nullable ContactsViewModel ViewModel);

    @Nullable
    public ContactsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere and its layout params
        // from the layout are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (FragmentDialogConfirmSmsCodeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_confirm_sms_code, null, false, component);
    }

    @NonNull
    public static FragmentDialogConfirmSmsCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogConfirmSmsCodeBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // Passing the layout id lets the base class build the binding class for that layout around
        // the given view.
        return (FragmentDialogConfirmSmsCodeBinding) bind(component, view,
                R.layout.fragment_dialog_confirm_sms_code);
    }

    @NonNull
    public static FragmentDialogConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent) {
        // When container is not null it supplies layout params for the root; attachToParent
        // decides whether the root is also added to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container,
                                                              boolean attachToParent,
                                                              @Nullable Object component) {

        return (FragmentDialogConfirmSmsCodeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_confirm_sms_code, container, attachToParent, component);
    }
}
