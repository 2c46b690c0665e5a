/*
 * Gives typed access to the cancel button and message text of layout
 * fragment_dialog_reminder_type_not_selected. Its static factories either inflate that layout or
 * bind an already inflated view. Both paths go through ViewDataBinding, which builds the concrete
 * binding registered for the layout id. The non-deprecated overloads supply DataBindingUtil's
 * default component.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;

/**
 * This class holds all the bindings for ids and variables for layout fragment_dialog_reminder_type_not_selected.xml
 * To get an instance, see {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an inflated view, see {@link #bind(View)}.
 */
public abstract class FragmentDialogReminderTypeNotSelectedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final AppCompatTextView message;

    /**
     * Receives views the subclass has already found and cast, and stores them unchanged.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected FragmentDialogReminderTypeNotSelectedBinding(Object _bindingComponent, View _root
  , int _localFieldCount
  , AppCompatButton cancel
  , AppCompatTextView message
  ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.message = message;
    }

    @NonNull
    public static FragmentDialogReminderTypeNotSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogReminderTypeNotSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogReminderTypeNotSelectedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_reminder_type_not_selected, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogReminderTypeNotSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogReminderTypeNotSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentDialogReminderTypeNotSelectedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_reminder_type_not_selected, null, false, component);
    }
    public static FragmentDialogReminderTypeNotSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogReminderTypeNotSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that was inflated from this layout, keyed by its layout
        // id.
        return (FragmentDialogReminderTypeNotSelectedBinding) bind(component, view, R.layout.fragment_dialog_reminder_type_not_selected);
    }
}
