/*
 * Declares the typed view handles and the view model slot for the remind-by-mileage dialog layout.
 * It also provides static factories that either inflate that layout or attach to an already
 * inflated view, and return this binding. The concrete subclass implements setViewModel and the
 * binding logic. This class only stores the five views passed to its constructor and exposes the
 * current view model.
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

public abstract class FragmentDialogRemindByMileageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final TextInputEditText mileageEditText;

  @NonNull
  public final TextInputLayout mileageLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the view model the subclass binds from. It stays null until setViewModel is called, and
   * getViewModel returns it as it is.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  protected FragmentDialogRemindByMileageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView done,
      TextInputEditText mileageEditText, TextInputLayout mileageLayout, AppCompatTextView title) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.mileageEditText = mileageEditText;
    this.mileageLayout = mileageLayout;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogRemindByMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. When attachToRoot is false, the
    // inflated view is not added to root, which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemindByMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRemindByMileageBinding>inflateInternal(inflater, R.layout.fragment_dialog_remind_by_mileage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRemindByMileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemindByMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentDialogRemindByMileageBinding>inflateInternal(inflater, R.layout.fragment_dialog_remind_by_mileage, null, false, component);
  }

  public static FragmentDialogRemindByMileageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRemindByMileageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the fragment_dialog_remind_by_mileage layout, because bind resolves
    // the binding for that layout id and the result is cast to this type.
    return (FragmentDialogRemindByMileageBinding)bind(component, view, R.layout.fragment_dialog_remind_by_mileage);
  }
}
