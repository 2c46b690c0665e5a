/*
 * Holds typed references to the views of the fragment_dialog_early_notification_by_mileage layout
 * and the CreateReminderViewModel field that a subclass sets through setViewModel. The views are
 * cancel and done texts, a Material TextInputLayout with a TextInputEditText for the mileage, and
 * a title. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The overloads that take no component pass DataBindingUtil's default one.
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

public abstract class FragmentDialogEarlyNotificationByMileageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  /**
   * Typed as TextInputEditText, so the entered mileage is read through its getText.
   */
  @NonNull
  public final TextInputEditText mileageEditText;

  @NonNull
  public final TextInputLayout mileageLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  /**
   * The five views are stored once and stay fixed for the life of the binding.
   */
  protected FragmentDialogEarlyNotificationByMileageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView done,
      TextInputEditText mileageEditText, TextInputLayout mileageLayout, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.mileageEditText = mileageEditText;
    this.mileageLayout = mileageLayout;
    this.title = title;
  }

  /**
   * The implementation stores the model and must also schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogEarlyNotificationByMileageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEarlyNotificationByMileageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDialogEarlyNotificationByMileageBinding>inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_mileage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEarlyNotificationByMileageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEarlyNotificationByMileageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller places the returned root itself.
    return ViewDataBinding.<FragmentDialogEarlyNotificationByMileageBinding>inflateInternal(inflater, R.layout.fragment_dialog_early_notification_by_mileage, null, false, component);
  }

  public static FragmentDialogEarlyNotificationByMileageBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogEarlyNotificationByMileageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (FragmentDialogEarlyNotificationByMileageBinding)bind(component, view, R.layout.fragment_dialog_early_notification_by_mileage);
  }
}
