/*
 * Declares the typed view fields of the time-picker dialog layout and a bindable
 * TimePickerViewModel, plus static factories that either inflate
 * R.layout.fragment_dialog_time_picker or bind an existing view. A subclass locates the views,
 * hands them to the constructor and implements setViewModel. Factories without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.timepicker.TimePickerViewModel;

public abstract class FragmentDialogTimePickerBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, filled once by the constructor from views the subclass
   * found in the layout.
   */
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final NumberPicker daysSpinner;

  @NonNull
  public final LinearLayout daysSpinnerHolder;

  @NonNull
  public final NumberPicker hoursSpinner;

  @NonNull
  public final LinearLayout hoursSpinnerHolder;

  @NonNull
  public final TextInputEditText millisInput;

  @NonNull
  public final NumberPicker minutesSpinner;

  @NonNull
  public final LinearLayout minutesSpinnerHolder;

  @NonNull
  public final TextInputLayout msInputHolder;

  @NonNull
  public final LinearLayout pickersGroup;

  @NonNull
  public final NumberPicker secondsSpinner;

  @NonNull
  public final LinearLayout secondsSpinnerHolder;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until the subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected TimePickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses. The
   * time-picker subclass passes 2.
   */
  protected FragmentDialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept, AppCompatTextView cancel, NumberPicker daysSpinner,
      LinearLayout daysSpinnerHolder, NumberPicker hoursSpinner, LinearLayout hoursSpinnerHolder,
      TextInputEditText millisInput, NumberPicker minutesSpinner, LinearLayout minutesSpinnerHolder,
      TextInputLayout msInputHolder, LinearLayout pickersGroup, NumberPicker secondsSpinner,
      LinearLayout secondsSpinnerHolder, AppCompatTextView summary, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.daysSpinner = daysSpinner;
    this.daysSpinnerHolder = daysSpinnerHolder;
    this.hoursSpinner = hoursSpinner;
    this.hoursSpinnerHolder = hoursSpinnerHolder;
    this.millisInput = millisInput;
    this.minutesSpinner = minutesSpinner;
    this.minutesSpinnerHolder = minutesSpinnerHolder;
    this.msInputHolder = msInputHolder;
    this.pickersGroup = pickersGroup;
    this.secondsSpinner = secondsSpinner;
    this.secondsSpinnerHolder = secondsSpinnerHolder;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TimePickerViewModel viewModel);

  @Nullable
  public TimePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTimePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated without parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentDialogTimePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_time_picker, null, false, component);
  }

  @NonNull
  public static FragmentDialogTimePickerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the time-picker layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast to this type, for the time-picker layout id.
    return (FragmentDialogTimePickerBinding)bind(component, view, R.layout.fragment_dialog_time_picker);
  }
}
