/*
 * Holds typed references to the RecyclerView and title of the
 * fragment_dialog_early_notification_by_date layout, plus the CreateReminderViewModel field that a
 * subclass fills through setViewModel. The static inflate and bind overloads differ only in
 * whether a parent, an attach choice and a component are given. Each one ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and returns the result cast to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;

public abstract class FragmentDialogEarlyNotificationByDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  /**
   * Both views are stored once and never reassigned.
   */
  protected FragmentDialogEarlyNotificationByDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The implementation must also mark the binding dirty so the list is read again from the new
   * model.
   */
  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogEarlyNotificationByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEarlyNotificationByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDialogEarlyNotificationByDateBinding>inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEarlyNotificationByDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEarlyNotificationByDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentDialogEarlyNotificationByDateBinding>inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_date, null, false, component);
  }

  public static FragmentDialogEarlyNotificationByDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogEarlyNotificationByDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (FragmentDialogEarlyNotificationByDateBinding)bind(component, view, R.layout.fragment_dialog_early_notification_by_date);
  }
}
