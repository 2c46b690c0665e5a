/*
 * Abstract data-binding class for the fragment_device_transfer layout. It holds the transfer
 * screen's views as final fields, among them the transferCode text and the copyCode image, plus a
 * bindable DeviceTransferViewModel for a subclass to bind. Static inflate and bind methods create
 * instances from R.layout.fragment_device_transfer through the ViewDataBinding helpers, with
 * DataBindingUtil's default component unless one is passed.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;
import ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModel;

public abstract class FragmentDeviceTransferBinding extends ViewDataBinding {

    @NonNull
    public final ImageView copyCode;

    @NonNull
    public final TextView deviceTransferDescr;

    @NonNull
    public final ConstraintLayout otpLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView transferCode;

    @NonNull
    public final TextView transferCodeDescr;

    @NonNull
    public final AppCompatTextView transferCodeTitle;

    /**
     * Null until a subclass assigns it in setViewModel; getViewModel returns it unchanged.
     */
    @Bindable
    protected DeviceTransferViewModel mViewModel;

    /**
     * Hands the local field count to ViewDataBinding, then stores the seven views in the order
     * given.
     */
    protected FragmentDeviceTransferBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView copyCode, TextView deviceTransferDescr,
        ConstraintLayout otpLayout, Toolbar toolbar, AppCompatTextView transferCode,
        TextView transferCodeDescr, AppCompatTextView transferCodeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyCode = copyCode;
        this.deviceTransferDescr = deviceTransferDescr;
        this.otpLayout = otpLayout;
        this.toolbar = toolbar;
        this.transferCode = transferCode;
        this.transferCodeDescr = transferCodeDescr;
        this.transferCodeTitle = transferCodeTitle;
    }

    public abstract void setViewModel(@Nullable DeviceTransferViewModel viewModel);

    @Nullable
    public DeviceTransferViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The non-deprecated overloads fill in the default component; the two deprecated ones take it
     * explicitly and call inflateInternal.
     */
    @NonNull
    public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDeviceTransferBinding>inflateInternal(inflater, R.layout.fragment_device_transfer, root, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDeviceTransferBinding>inflateInternal(inflater, R.layout.fragment_device_transfer, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDeviceTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the generic bind result, so the view must have been inflated from
     * fragment_device_transfer.
     */
    @Deprecated
    public static FragmentDeviceTransferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDeviceTransferBinding) bind(bindingComponent, view, R.layout.fragment_device_transfer);
    }
}
