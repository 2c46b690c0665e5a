/*
 * Declares the typed view handles and the view model slot for the remind-by-motor-hours dialog
 * layout. It also provides static factories that inflate that layout or wrap an existing view, and
 * return this binding. A concrete subclass supplies setViewModel and the binding logic. This class
 * only keeps the five views it is constructed with and the current view model.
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

public abstract class FragmentDialogRemindByMotorHoursBinding extends ViewDataBinding {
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
   * Null until setViewModel stores a value in the subclass. getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  protected FragmentDialogRemindByMotorHoursBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView done,
      TextInputEditText motorHoursEditText, TextInputLayout motorHoursLayout,
      AppCompatTextView title) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.motorHoursEditText = motorHoursEditText;
    this.motorHoursLayout = motorHoursLayout;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogRemindByMotorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemindByMotorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRemindByMotorHoursBinding>inflateInternal(inflater, R.layout.fragment_dialog_remind_by_motor_hours, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRemindByMotorHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemindByMotorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the inflated root is standalone.
    return ViewDataBinding.<FragmentDialogRemindByMotorHoursBinding>inflateInternal(inflater, R.layout.fragment_dialog_remind_by_motor_hours, null, false, component);
  }

  public static FragmentDialogRemindByMotorHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRemindByMotorHoursBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_dialog_remind_by_motor_hours, because the result is
    // looked up for that layout id and cast to this binding type.
    return (FragmentDialogRemindByMotorHoursBinding)bind(component, view, R.layout.fragment_dialog_remind_by_motor_hours);
  }
}
