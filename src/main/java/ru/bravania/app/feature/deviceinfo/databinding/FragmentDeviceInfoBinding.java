/*
 * Abstract data-binding class for the fragment_device_info layout. It exposes each identified view
 * of the device-info screen as a final public field and holds the DeviceInfoViewModel that a
 * concrete subclass binds through setViewModel. Callers get an instance from the static inflate or
 * bind methods. These resolve to the ViewDataBinding helpers with R.layout.fragment_device_info,
 * using DataBindingUtil's default component unless one is given. The constructor only stores the
 * views it receives; observing and rebinding are left to ViewDataBinding and the subclass.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.deviceinfo.DeviceInfoViewModel;
import ru.bravania.app.feature.deviceinfo.R;

/**
 * Abstract, so the behaviour of setViewModel must come from a layout-specific subclass; the fields
 * here are plain view references fixed at construction.
 */
public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView addDeviceCodesDescription;

    @NonNull
    public final AppCompatTextView carInfoTitle;

    @NonNull
    public final ImageView contactsIcon1;

    @NonNull
    public final ImageView contactsIcon2;

    @NonNull
    public final LinearLayout container;

    /**
     * The three action buttons detachSharedDevice, moveDevice and removeDevice are exposed without
     * any listener wiring in this class.
     */
    @NonNull
    public final Button detachSharedDevice;

    @NonNull
    public final FrameLayout deviceCodesLayout;

    @NonNull
    public final AppCompatTextView deviceCodesTitle;

    @NonNull
    public final FrameLayout deviceInfoLayout;

    @NonNull
    public final AppCompatTextView deviceInfoTitle;

    /**
     * Edit texts come paired with a TextInputLayout for device name, registration plate, both SIM
     * numbers and VIN, while the vehicle category pairs its layout with an AutoCompleteTextView
     * instead.
     */
    @NonNull
    public final TextInputEditText deviceNameEditText;

    @NonNull
    public final TextInputLayout deviceNameLayout;

    @NonNull
    public final Button moveDevice;

    @NonNull
    public final TextInputEditText registrationPlateEditText;

    @NonNull
    public final TextInputLayout registrationPlateLayout;

    @NonNull
    public final Button removeDevice;

    @NonNull
    public final FrameLayout simCardsLayout;

    @NonNull
    public final AppCompatTextView simCardsTitle;

    @NonNull
    public final TextInputEditText simNumber1EditText;

    @NonNull
    public final TextInputLayout simNumber1Layout;

    @NonNull
    public final TextInputEditText simNumber2EditText;

    @NonNull
    public final TextInputLayout simNumber2Layout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputLayout vehicleCategoryLayout;

    @NonNull
    public final AutoCompleteTextView vehicleCategoryText;

    @NonNull
    public final ImageView vinDescriptionIcon;

    @NonNull
    public final TextInputEditText vinEditText;

    @NonNull
    public final TextInputLayout vinLayout;

    @Bindable
    protected DeviceInfoViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
     * arguments are assigned one to one, in the same order, to the final fields.
     */
    protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addDeviceCodesDescription, AppCompatTextView carInfoTitle,
        ImageView contactsIcon1, ImageView contactsIcon2, LinearLayout container,
        Button detachSharedDevice, FrameLayout deviceCodesLayout,
        AppCompatTextView deviceCodesTitle, FrameLayout deviceInfoLayout,
        AppCompatTextView deviceInfoTitle, TextInputEditText deviceNameEditText,
        TextInputLayout deviceNameLayout, Button moveDevice,
        TextInputEditText registrationPlateEditText,
        TextInputLayout registrationPlateLayout, Button removeDevice, FrameLayout simCardsLayout,
        AppCompatTextView simCardsTitle, TextInputEditText simNumber1EditText,
        TextInputLayout simNumber1Layout, TextInputEditText simNumber2EditText,
        TextInputLayout simNumber2Layout, Toolbar toolbar, TextInputLayout vehicleCategoryLayout,
        AutoCompleteTextView vehicleCategoryText, ImageView vinDescriptionIcon,
        TextInputEditText vinEditText, TextInputLayout vinLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceCodesDescription = addDeviceCodesDescription;
        this.carInfoTitle = carInfoTitle;
        this.contactsIcon1 = contactsIcon1;
        this.contactsIcon2 = contactsIcon2;
        this.container = container;
        this.detachSharedDevice = detachSharedDevice;
        this.deviceCodesLayout = deviceCodesLayout;
        this.deviceCodesTitle = deviceCodesTitle;
        this.deviceInfoLayout = deviceInfoLayout;
        this.deviceInfoTitle = deviceInfoTitle;
        this.deviceNameEditText = deviceNameEditText;
        this.deviceNameLayout = deviceNameLayout;
        this.moveDevice = moveDevice;
        this.registrationPlateEditText = registrationPlateEditText;
        this.registrationPlateLayout = registrationPlateLayout;
        this.removeDevice = removeDevice;
        this.simCardsLayout = simCardsLayout;
        this.simCardsTitle = simCardsTitle;
        this.simNumber1EditText = simNumber1EditText;
        this.simNumber1Layout = simNumber1Layout;
        this.simNumber2EditText = simNumber2EditText;
        this.simNumber2Layout = simNumber2Layout;
        this.toolbar = toolbar;
        this.vehicleCategoryLayout = vehicleCategoryLayout;
        this.vehicleCategoryText = vehicleCategoryText;
        this.vinDescriptionIcon = vinDescriptionIcon;
        this.vinEditText = vinEditText;
        this.vinLayout = vinLayout;
    }

    /**
     * Abstract: the layout-specific subclass decides how a new view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

    @Nullable
    public DeviceInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDeviceInfoBinding) bind(bindingComponent, view, R.layout.fragment_device_info);
    }
}
