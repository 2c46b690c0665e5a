/*
 * Holds typed references to the views of the fragment_create_reminder layout, plus a slot for the
 * CreateReminderViewModel that drives them. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which returns the concrete binding for that layout. The caller then hands a
 * view model to setViewModel, which subclasses implement to store it and schedule a rebind.
 * getViewModel reads back the stored field, which stays null until a view model is set.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;

/**
 * Every public view field is final and assigned once in the constructor, so the references stay
 * fixed for the life of the binding, while the view model can be swapped later.
 */
public abstract class FragmentCreateReminderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomActionsLayout;

  @NonNull
  public final AppCompatTextView byDateCondition;

  @NonNull
  public final ConstraintLayout byDateOption;

  @NonNull
  public final AppCompatRadioButton byDateOptionButton;

  @NonNull
  public final AppCompatTextView byDistanceCondition;

  @NonNull
  public final ConstraintLayout byDistanceOption;

  @NonNull
  public final AppCompatRadioButton byDistanceOptionButton;

  @NonNull
  public final AppCompatTextView byMotorHoursCondition;

  @NonNull
  public final ConstraintLayout byMotorHoursOption;

  @NonNull
  public final AppCompatRadioButton byMotorHoursOptionButton;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  @NonNull
  public final AppCompatTextView earlyNotificationState;

  @NonNull
  public final AppCompatTextView earlyReminderTitle;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read when bindings execute or clicks arrive; it is
   * null until a view model is set.
   */
  @Bindable
  protected CreateReminderViewModel mViewModel;

  /**
   * Subclasses find the views in the inflated tree and pass them in. _localFieldCount tells the
   * base class how many observable sources it must track; the implementation passes 4.
   */
  protected FragmentCreateReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomActionsLayout, AppCompatTextView byDateCondition,
      ConstraintLayout byDateOption, AppCompatRadioButton byDateOptionButton,
      AppCompatTextView byDistanceCondition, ConstraintLayout byDistanceOption,
      AppCompatRadioButton byDistanceOptionButton, AppCompatTextView byMotorHoursCondition,
      ConstraintLayout byMotorHoursOption, AppCompatRadioButton byMotorHoursOptionButton,
      TextInputEditText descriptionInput, TextInputLayout descriptionInputLayout,
      AppCompatTextView earlyNotificationState, AppCompatTextView earlyReminderTitle,
      MaterialButton saveButton, TextInputEditText titleInput, TextInputLayout titleInputLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionsLayout = bottomActionsLayout;
    this.byDateCondition = byDateCondition;
    this.byDateOption = byDateOption;
    this.byDateOptionButton = byDateOptionButton;
    this.byDistanceCondition = byDistanceCondition;
    this.byDistanceOption = byDistanceOption;
    this.byDistanceOptionButton = byDistanceOptionButton;
    this.byMotorHoursCondition = byMotorHoursCondition;
    this.byMotorHoursOption = byMotorHoursOption;
    this.byMotorHoursOptionButton = byMotorHoursOptionButton;
    this.descriptionInput = descriptionInput;
    this.descriptionInputLayout = descriptionInputLayout;
    this.earlyNotificationState = earlyNotificationState;
    this.earlyReminderTitle = earlyReminderTitle;
    this.saveButton = saveButton;
    this.titleInput = titleInput;
    this.titleInputLayout = titleInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value in mViewModel and request a rebind. Passing null is allowed,
   * and it leaves the bound views in their empty state.
   */
  public abstract void setViewModel(@Nullable CreateReminderViewModel viewModel);

  @Nullable
  public CreateReminderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToParent is true, the inflated root is also
   * added to root.
   */
  @NonNull
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The layout id is what makes the base class build this layout's binding and not another one.
    return ViewDataBinding.<FragmentCreateReminderBinding>inflateInternal(inflater, R.layout.fragment_create_reminder, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Layout params that a parent would supply are not applied, and the
    // view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReminderBinding>inflateInternal(inflater, R.layout.fragment_create_reminder, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component. The view should be the root of
   * a fragment_create_reminder layout.
   */
  @NonNull
  public static FragmentCreateReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreateReminderBinding)bind(component, view, R.layout.fragment_create_reminder);
  }
}
