/*
 * Declares the bound views and the view model slot for the remind-by-date dialog, with static
 * factories that inflate or bind that layout. The cancel, done and title text views and the
 * DatePicker are fixed at construction, and setViewModel is left to a subclass. The overloads
 * without a component pass the default DataBindingUtil component on to the deprecated ones, which
 * call ViewDataBinding.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;

public abstract class FragmentDialogRemindByDateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final AppCompatTextView done;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Nullable
    @Bindable
    protected CreateReminderViewModel mViewModel;

    public abstract void setViewModel(@Nullable CreateReminderViewModel createReminderViewModel);

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * views are assigned once and never reassigned.
     */
    protected FragmentDialogRemindByDateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancel2, DatePicker datePicker2, AppCompatTextView done2, AppCompatTextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel2;
        this.datePicker = datePicker2;
        this.done = done2;
        this.title = title2;
    }

    @Nullable
    public CreateReminderViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragmentDialogRemindByDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogRemindByDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the date dialog layout and returns the binding created for it,
        // which is cast to this type.
        return (FragmentDialogRemindByDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_remind_by_date, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogRemindByDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogRemindByDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself.
        return (FragmentDialogRemindByDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_remind_by_date, null, false, component);
    }

    @NonNull
    public static FragmentDialogRemindByDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogRemindByDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentDialogRemindByDateBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dialog_remind_by_date);
    }
}
