/*
 * Typed binding for fragment_edit_alarm that exposes the alarm editor's views as final fields.
 * These are the hour and minute pickers with their divider, the repeat rows, a day list inside its
 * container, and add, save and delete buttons in a shared container. It also holds a bindable
 * AlarmWidgetFeatureViewModel; setViewModel is abstract, so the concrete binding decides how the
 * model reaches the views. Each inflate and bind overload resolves to inflateInternal or bind with
 * R.layout.fragment_edit_alarm, using DataBindingUtil's default component unless one is given.
 * Views are set once in the constructor, so a caller can read them right after inflating.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel;
import ru.bravania.alarmwidget.configuration.R;

public abstract class FragmentEditAlarmBinding extends ViewDataBinding {
  @NonNull

  public final NumberPicker accessHoursPicker;

  @NonNull

  public final TextView accessMinutesDivider;

  @NonNull

  public final NumberPicker accessMinutesPicker;

  @NonNull

  public final MaterialButton addAlarm;

  @NonNull

  public final LinearLayout buttonContainer;

  @NonNull

  public final RecyclerView days;

  @NonNull

  public final FrameLayout daysContainer;

  @NonNull

  public final MaterialButton deleteAlarm;

  @NonNull

  public final LinearLayout pickerLayout;

  @NonNull

  public final AppCompatTextView repeatDescription;

  @NonNull

  public final LinearLayout repeatLayout;

  @NonNull

  public final MaterialButton saveAlarm;

  /**
   * Null until setViewModel is called; getViewModel simply returns it and does no binding work.
   */
  @Bindable
  protected AlarmWidgetFeatureViewModel mViewModel;

  /**
   * Each view is assigned exactly once here. Since the fields are final and marked NonNull, the
   * concrete binding must supply every view from its mapped layout, in this parameter order.
   */
  protected FragmentEditAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker accessHoursPicker, TextView accessMinutesDivider,
      NumberPicker accessMinutesPicker, MaterialButton addAlarm, LinearLayout buttonContainer,
      RecyclerView days, FrameLayout daysContainer, MaterialButton deleteAlarm,
      LinearLayout pickerLayout, AppCompatTextView repeatDescription, LinearLayout repeatLayout,
      MaterialButton saveAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessHoursPicker = accessHoursPicker;
    this.accessMinutesDivider = accessMinutesDivider;
    this.accessMinutesPicker = accessMinutesPicker;
    this.addAlarm = addAlarm;
    this.buttonContainer = buttonContainer;
    this.days = days;
    this.daysContainer = daysContainer;
    this.deleteAlarm = deleteAlarm;
    this.pickerLayout = pickerLayout;
    this.repeatDescription = repeatDescription;
    this.repeatLayout = repeatLayout;
    this.saveAlarm = saveAlarm;
  }

  public abstract void setViewModel(@Nullable AlarmWidgetFeatureViewModel viewModel);

  @Nullable
  public AlarmWidgetFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated four-argument overload with the default
    // component, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout params apply, and the caller must attach the
    // returned root itself.
    return ViewDataBinding.<FragmentEditAlarmBinding>inflateInternal(inflater, R.layout.fragment_edit_alarm, null, false, component);
  }

  public static FragmentEditAlarmBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves the same as calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_edit_alarm for this cast to
    // FragmentEditAlarmBinding to hold.
    return (FragmentEditAlarmBinding)bind(component, view, R.layout.fragment_edit_alarm);
  }
}
