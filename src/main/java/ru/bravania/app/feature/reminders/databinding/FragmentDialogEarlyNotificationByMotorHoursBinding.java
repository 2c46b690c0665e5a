/*
 * Declares the bound views and the view model slot for the early-reminder-by-motor-hours dialog,
 * plus static factories that inflate or bind that layout. The view fields are fixed at
 * construction, while the concrete subclass supplies setViewModel and the rebinding logic, and
 * getViewModel reads mViewModel back. The inflate and bind overloads that take no component pass
 * the default DataBindingUtil component to the deprecated overloads, which do the actual work
 * through ViewDataBinding.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;

public abstract class FragmentDialogEarlyNotificationByMotorHoursBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView done;
    @NonNull
    public final TextInputEditText motorHoursEditText;
    @NonNull
    public final TextInputLayout motorHoursLayout;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Stays null until setViewModel is called; the subclass writes this field and marks its dirty
     * bits.
     */
    @Nullable
    @Bindable
    protected CreateReminderViewModel mViewModel;

    public abstract void setViewModel(@Nullable CreateReminderViewModel createReminderViewModel);

    /**
     * _localFieldCount is how many observable fields the subclass registers; the views are
     * assigned once here and never change afterwards.
     */
    protected FragmentDialogEarlyNotificationByMotorHoursBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancel2, AppCompatTextView done2, TextInputEditText motorHoursEditText2, TextInputLayout motorHoursLayout2, AppCompatTextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel2;
        this.done = done2;
        this.motorHoursEditText = motorHoursEditText2;
        this.motorHoursLayout = motorHoursLayout2;
        this.title = title2;
    }

    @Nullable
    public CreateReminderViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragmentDialogEarlyNotificationByMotorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEarlyNotificationByMotorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed dialog layout and returns the binding created for it,
        // which is cast to this type.
        return (FragmentDialogEarlyNotificationByMotorHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_motor_hours, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogEarlyNotificationByMotorHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEarlyNotificationByMotorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return (FragmentDialogEarlyNotificationByMotorHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_motor_hours, null, false, component);
    }

    @NonNull
    public static FragmentDialogEarlyNotificationByMotorHoursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogEarlyNotificationByMotorHoursBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentDialogEarlyNotificationByMotorHoursBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dialog_early_notification_by_motor_hours);
    }
}
