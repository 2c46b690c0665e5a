/*
 * Gives typed access to the views of the period picker layout. There is a DatePicker, a text and
 * an image for each of the begin and end dates, plus the mainPicker LinearLayout and the cancel
 * and savePeriod texts. No variables are bound, so reading the chosen dates and handling clicks is
 * left to the code that holds the binding. Instances come from the static inflate factories or
 * from bind on an existing view, and all of them target fragment_period_picker.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentPeriodPickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker beginDatePicker;

  @NonNull
  public final AppCompatTextView beginDateText;

  @NonNull
  public final ImageView beginImage;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final DatePicker endDatePicker;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final LinearLayout mainPicker;

  @NonNull
  public final AppCompatTextView savePeriod;

  /**
   * Each view argument is stored unchanged in its matching final field, and the base class
   * receives the root view and the count of observed slots.
   */
  protected FragmentPeriodPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker beginDatePicker, AppCompatTextView beginDateText,
      ImageView beginImage, AppCompatTextView cancel, DatePicker endDatePicker,
      AppCompatTextView endDateText, ImageView endImage, LinearLayout mainPicker,
      AppCompatTextView savePeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginDatePicker = beginDatePicker;
    this.beginDateText = beginDateText;
    this.beginImage = beginImage;
    this.cancel = cancel;
    this.endDatePicker = endDatePicker;
    this.endDateText = endDateText;
    this.endImage = endImage;
    this.mainPicker = mainPicker;
    this.savePeriod = savePeriod;
  }

  @NonNull
  public static FragmentPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it through, while the others use DataBindingUtil's
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodPickerBinding>inflateInternal(inflater, R.layout.fragment_period_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout parameters are applied
    // and the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodPickerBinding>inflateInternal(inflater, R.layout.fragment_period_picker, null, false, component);
  }

  @NonNull
  public static FragmentPeriodPickerBinding bind(@NonNull View view) {
    // Expects the root of a fragment_period_picker hierarchy that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeriodPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPeriodPickerBinding)bind(component, view, R.layout.fragment_period_picker);
  }
}
