/*
 * Declares the typed view handles for the fragment_dialog_ble_v5 layout: a title, a description,
 * and two text views named cancel and continueBtn. It also provides static factories that inflate
 * the layout or wrap an existing view. No data binding variable is declared, so the binding only
 * exposes the views. Each factory ends in the data binding library's inflateInternal or bind call
 * with this layout's id, and the overloads without a component use DataBindingUtil's default.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentDialogBleV5Binding extends ViewDataBinding {
    /**
     * Each field is final and non-null, assigned once from the view array that the subclass
     * builds.
     */
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView continueBtn;
    @NonNull
    public final AppCompatTextView deviceOccupiedDesc;
    @NonNull
    public final AppCompatTextView dialogTitle;

    /**
     * The parameter order here fixes the order in which the subclass must pass its cast views.
     */
    protected FragmentDialogBleV5Binding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView cancel, AppCompatTextView continueBtn,
        AppCompatTextView deviceOccupiedDesc, AppCompatTextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.continueBtn = continueBtn;
        this.deviceOccupiedDesc = deviceOccupiedDesc;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public static FragmentDialogBleV5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleV5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleV5Binding>inflateInternal(inflater, R.layout.fragment_dialog_ble_v5, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogBleV5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogBleV5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBleV5Binding>inflateInternal(inflater, R.layout.fragment_dialog_ble_v5, null, false, component);
    }

    public static FragmentDialogBleV5Binding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component; the cast assumes the view
        // comes from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogBleV5Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogBleV5Binding)bind(component, view, R.layout.fragment_dialog_ble_v5);
    }
}
