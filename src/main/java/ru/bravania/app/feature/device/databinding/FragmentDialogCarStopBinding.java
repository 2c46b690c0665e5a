/*
 * Declares the typed view handles and the MapSettingsViewModel variable for the car stop dialog
 * layout: a title, a NumberPicker for minutes, and cancel and done text views. Static inflate and
 * bind overloads create the binding from fragment_dialog_car_stop through the data binding
 * library, using DataBindingUtil's default component unless one is passed. A concrete subclass
 * supplies the views through the protected constructor and implements setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class FragmentDialogCarStopBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancel;
    /**
     * The minutes picker is exposed as a plain NumberPicker; nothing in this class sets its range
     * or value.
     */
    @NonNull
    public final NumberPicker carStopMinutesPicker;
    @NonNull
    public final AppCompatTextView carStopTitle;
    @NonNull
    public final AppCompatTextView done;
    @Bindable
    protected MapSettingsViewModel mViewModel;

    /**
     * The views arrive already cast, in this parameter order, from the subclass's mapped array.
     */
    protected FragmentDialogCarStopBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView cancel, NumberPicker carStopMinutesPicker,
        AppCompatTextView carStopTitle, AppCompatTextView done) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.carStopMinutesPicker = carStopMinutesPicker;
        this.carStopTitle = carStopTitle;
        this.done = done;
    }

    public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

    @Nullable
    public MapSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDialogCarStopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so this and the four-argument form behave
        // the same apart from that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCarStopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogCarStopBinding>inflateInternal(inflater, R.layout.fragment_dialog_car_stop, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogCarStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCarStopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogCarStopBinding>inflateInternal(inflater, R.layout.fragment_dialog_car_stop, null, false, component);
    }

    public static FragmentDialogCarStopBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the cast assumes the binding found for
        // the view is of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogCarStopBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogCarStopBinding)bind(component, view, R.layout.fragment_dialog_car_stop);
    }
}
