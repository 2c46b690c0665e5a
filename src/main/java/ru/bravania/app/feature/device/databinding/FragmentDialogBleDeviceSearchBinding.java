/*
 * Declares the typed view handles and the viewModel variable for the BLE device search dialog
 * layout, together with the static factories that create the binding. Each inflate and bind
 * overload ends in the data binding library's inflateInternal or bind call with this layout's
 * resource id, which returns the concrete binding subclass. The overloads without a component
 * argument pass the default component from DataBindingUtil. The subclass sets the views through
 * the protected constructor and implements setViewModel, so that a new model triggers a rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel;

public abstract class FragmentDialogBleDeviceSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView acceptBtn;
    @NonNull
    public final AppCompatTextView dialogMessage;
    @NonNull
    public final AppCompatTextView dialogTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final AppCompatTextView step;
    @Bindable
    protected BleSettingsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views arrive
     * already cast from the array that mapBindings built.
     */
    protected FragmentDialogBleDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView acceptBtn, AppCompatTextView dialogMessage, AppCompatTextView dialogTitle,
        ProgressBar progress, LinearLayout progressContainer, AppCompatTextView step) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptBtn = acceptBtn;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.step = step;
    }

    public abstract void setViewModel(@Nullable BleSettingsViewModel viewModel);

    @Nullable
    public BleSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogBleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_device_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogBleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_device_search, null, false, component);
    }

    public static FragmentDialogBleDeviceSearchBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_dialog_ble_device_search; the cast assumes
        // the binding found for the view belongs to this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogBleDeviceSearchBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentDialogBleDeviceSearchBinding)bind(component, view, R.layout.fragment_dialog_ble_device_search);
    }
}
