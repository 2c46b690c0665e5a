/*
 * Holds typed references to the views of the fragment_dialog_custom_early_reminder_by_date layout
 * and the CreateReminderViewModel they are bound to. Those views are two clickable texts, two
 * NumberPickers, their container and a title. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id, and returns the
 * binding object created for that layout cast to this type. Callers then hand it a view model
 * through setViewModel, which a subclass implements, and getViewModel reads back the field that
 * call writes.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;

public abstract class FragmentDialogCustomEarlyReminderByDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final NumberPicker count;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final NumberPicker period;

  @NonNull
  public final LinearLayout pickers;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged, so readers
   * must handle null.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass and are only stored here, so each final
   * field keeps the same view for the life of the binding.
   */
  protected FragmentDialogCustomEarlyReminderByDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, NumberPicker count, AppCompatTextView done,
      NumberPicker period, LinearLayout pickers, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.count = count;
    this.done = done;
    this.period = period;
    this.pickers = pickers;
    this.title = title;
  }

  /**
   * Abstract because storing the model is not enough: the implementation must also mark the
   * binding dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogCustomEarlyReminderByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCustomEarlyReminderByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root, when given, also supplies
    // the parent for the layout's root layout params.
    return ViewDataBinding.<FragmentDialogCustomEarlyReminderByDateBinding>inflateInternal(inflater, R.layout.fragment_dialog_custom_early_reminder_by_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCustomEarlyReminderByDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the inflated root is returned detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCustomEarlyReminderByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentDialogCustomEarlyReminderByDateBinding>inflateInternal(inflater, R.layout.fragment_dialog_custom_early_reminder_by_date, null, false, component);
  }

  public static FragmentDialogCustomEarlyReminderByDateBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCustomEarlyReminderByDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FragmentDialogCustomEarlyReminderByDateBinding)bind(component, view, R.layout.fragment_dialog_custom_early_reminder_by_date);
  }
}
