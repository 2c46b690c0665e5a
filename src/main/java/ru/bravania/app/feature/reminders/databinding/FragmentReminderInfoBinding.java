/*
 * Gives typed access to the reminder info screen's views, together with a bindable
 * ReminderInfoViewModel. The concrete subclass implements setViewModel, keeps the model in
 * mViewModel and redraws the views from it. The static inflate and bind methods create that
 * subclass through ViewDataBinding using layout fragment_reminder_info. Each view is held in a
 * public final field, fixed for the binding's lifetime.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.reminders.R;

/**
 * This class holds all the bindings for ids and variables for layout fragment_reminder_info.xml
 * To get an instance, see {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * To bind to an inflated view, see {@link #bind(View)}.
 */
public abstract class FragmentReminderInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton archiveButton;
    @NonNull
    public final FrameLayout bottomActionsLayout;
    @NonNull
    public final AppCompatTextView earlyReminderCondition;
    @NonNull
    public final ConstraintLayout earlyReminderContainer;
    @NonNull
    public final Flow earlyReminderFlow;
    @NonNull
    public final AppCompatTextView earlyReminderTitle;
    @NonNull
    public final AppCompatTextView notificationCondition;
    @NonNull
    public final Flow notificationFlow;
    @NonNull
    public final AppCompatTextView notificationOption;
    @NonNull
    public final ConstraintLayout notificationOptionHolder;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected ru.bravania.app.feature.reminders.info.ReminderInfoViewModel mViewModel;

    /**
     * Receives views the subclass has already found and cast, and stores each one unchanged in its
     * field. Because the parameters share types, swapping two of them would put a view in the
     * wrong field without any error. _localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected FragmentReminderInfoBinding(Object _bindingComponent, View _root
  , int _localFieldCount
  , MaterialButton archiveButton
  , FrameLayout bottomActionsLayout
  , AppCompatTextView earlyReminderCondition
  , ConstraintLayout earlyReminderContainer
  , Flow earlyReminderFlow
  , AppCompatTextView earlyReminderTitle
  , AppCompatTextView notificationCondition
  , Flow notificationFlow
  , AppCompatTextView notificationOption
  , ConstraintLayout notificationOptionHolder
  , Toolbar toolbar
  ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveButton = archiveButton;
        this.bottomActionsLayout = bottomActionsLayout;
        this.earlyReminderCondition = earlyReminderCondition;
        this.earlyReminderContainer = earlyReminderContainer;
        this.earlyReminderFlow = earlyReminderFlow;
        this.earlyReminderTitle = earlyReminderTitle;
        this.notificationCondition = notificationCondition;
        this.notificationFlow = notificationFlow;
        this.notificationOption = notificationOption;
        this.notificationOptionHolder = notificationOptionHolder;
        this.toolbar = toolbar;
    }

    //getters
    @Nullable
    public ru.bravania.app.feature.reminders.info.ReminderInfoViewModel getViewModel() {
        // Returns whatever setViewModel last stored, which is null before the first call.
        return mViewModel;
    }

    //abstract setters
    public abstract void setViewModel(@Nullable ru.bravania.app.feature.reminders.info.ReminderInfoViewModel ViewModel);

    @NonNull
    public static FragmentReminderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated entry point, which passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReminderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. Otherwise root only supplies layout
        // parameters.
        return (FragmentReminderInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reminder_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReminderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReminderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return (FragmentReminderInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reminder_info, null, false, component);
    }
    public static FragmentReminderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReminderInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view inflated from this layout, keyed by its layout id.
        return (FragmentReminderInfoBinding) bind(component, view, R.layout.fragment_reminder_info);
    }
}
