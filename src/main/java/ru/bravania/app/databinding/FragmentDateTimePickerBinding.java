/*
 * Gives typed access to the seven views of the fragment_date_time_picker layout: a DatePicker and
 * a TimePicker, each with a title text view, plus a LinearLayout and two more text views. The
 * inflate overloads build those views from the layout resource, and the bind overloads attach to
 * views that already exist. Both paths go through ViewDataBinding with this layout's fixed id and
 * return a binding for it. The view fields are final and set once by the constructor, so callers
 * read them directly after they obtain the binding.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatTextView dateTitle;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final AppCompatTextView savePeriod;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView timeTitle;

  /**
   * Receives views that the subclass has already located, in this parameter order;
   * _localFieldCount tells the base class how many observable fields the binding watches.
   */
  protected FragmentDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, DatePicker datePicker, AppCompatTextView dateTitle,
      LinearLayout pickerLayout, AppCompatTextView savePeriod, TimePicker timePicker,
      AppCompatTextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.dateTitle = dateTitle;
    this.pickerLayout = pickerLayout;
    this.savePeriod = savePeriod;
    this.timePicker = timePicker;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. As with LayoutInflater, when attachToRoot is
    // false the root only supplies layout parameters, and the caller must add the returned root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the fixed layout id means the result always describes fragment_date_time_picker,
    // whatever root is given.
    return ViewDataBinding.<FragmentDateTimePickerBinding>inflateInternal(inflater, R.layout.fragment_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned views stand alone until the
    // caller places them.
    return ViewDataBinding.<FragmentDateTimePickerBinding>inflateInternal(inflater, R.layout.fragment_date_time_picker, null, false, component);
  }

  public static FragmentDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout, so view must be the root of a
    // fragment_date_time_picker hierarchy.
    return (FragmentDateTimePickerBinding) bind(component, view, R.layout.fragment_date_time_picker);
  }
}
