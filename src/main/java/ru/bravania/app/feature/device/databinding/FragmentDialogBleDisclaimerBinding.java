/*
 * Declares the typed view handles for the BLE disclaimer dialog layout: the title, the description
 * text inside a scroll view and the accept text. It also provides static factories that inflate
 * the layout or wrap an already inflated view. This binding has no variables, so callers use it
 * only to reach the views. Every overload ends in the data binding library's inflateInternal or
 * bind call with fragment_dialog_ble_disclaimer, and the ones without a component argument fill in
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentDialogBleDisclaimerBinding extends ViewDataBinding {
    /**
     * All four view fields are final and non-null, set once by the subclass constructor from the
     * mapped view array.
     */
    @NonNull
    public final AppCompatTextView acceptBtn;
    @NonNull
    public final AppCompatTextView deviceOccupiedDesc;
    @NonNull
    public final AppCompatTextView dialogTitle;
    @NonNull
    public final ScrollView scrollView;

    protected FragmentDialogBleDisclaimerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView acceptBtn, AppCompatTextView deviceOccupiedDesc,
        AppCompatTextView dialogTitle, ScrollView scrollView) {
        // _localFieldCount is passed straight to ViewDataBinding, which uses it to size the table
        // of observed slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptBtn = acceptBtn;
        this.deviceOccupiedDesc = deviceOccupiedDesc;
        this.dialogTitle = dialogTitle;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentDialogBleDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleDisclaimerBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_disclaimer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogBleDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no attachment; the caller decides where it goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleDisclaimerBinding>inflateInternal(inflater, R.layout.fragment_dialog_ble_disclaimer, null, false, component);
    }

    public static FragmentDialogBleDisclaimerBinding bind(@NonNull View view) {
        // Uses the default component; the cast assumes the view was inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogBleDisclaimerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentDialogBleDisclaimerBinding)bind(component, view, R.layout.fragment_dialog_ble_disclaimer);
    }
}
