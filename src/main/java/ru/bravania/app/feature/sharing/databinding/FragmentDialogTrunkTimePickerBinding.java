/*
 * Holds typed references to the views of the fragment_dialog_trunk_time_picker layout: three
 * NumberPickers for day, hours and minutes, a divider TextView beside the minutes picker, a title,
 * and cancel and done text views. It also holds a bindable TrunkTimeSelectionViewModel whose
 * setter is left abstract. As with the other layout bindings, every static inflate and bind
 * overload passes this layout's id to ViewDataBinding, with DataBindingUtil.getDefaultComponent()
 * standing in when no component is given.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionViewModel;

public abstract class FragmentDialogTrunkTimePickerBinding extends ViewDataBinding {
  /**
   * The three NumberPickers are plain view references. Their ranges and values are not set
   * anywhere in this class.
   */
  @NonNull
  public final NumberPicker accessDayPicker;

  @NonNull
  public final NumberPicker accessHoursPicker;

  @NonNull
  public final TextView accessMinutesDivider;

  @NonNull
  public final NumberPicker accessMinutesPicker;

  @NonNull
  public final AppCompatTextView accessTitle;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  /**
   * Returned by getViewModel. A subclass's setViewModel is expected to write it and request a
   * rebind.
   */
  @Bindable
  protected TrunkTimeSelectionViewModel mViewModel;

  /**
   * The seven views arrive already resolved from the layout in the order listed, and
   * _localFieldCount tells the base class how many observable slots to allocate.
   */
  protected FragmentDialogTrunkTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker accessDayPicker, NumberPicker accessHoursPicker,
      TextView accessMinutesDivider, NumberPicker accessMinutesPicker,
      AppCompatTextView accessTitle, AppCompatTextView cancel, AppCompatTextView done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDayPicker = accessDayPicker;
    this.accessHoursPicker = accessHoursPicker;
    this.accessMinutesDivider = accessMinutesDivider;
    this.accessMinutesPicker = accessMinutesPicker;
    this.accessTitle = accessTitle;
    this.cancel = cancel;
    this.done = done;
  }

  /**
   * Null is allowed by the annotation. What a null model does to the pickers depends on the
   * implementing class.
   */
  public abstract void setViewModel(@Nullable TrunkTimeSelectionViewModel viewModel);

  @Nullable
  public TrunkTimeSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogTrunkTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTrunkTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies LayoutParams, and the caller remains responsible
    // for adding the view.
    return ViewDataBinding.<FragmentDialogTrunkTimePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_trunk_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTrunkTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogTrunkTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach step, leaving the root's layout params unresolved.
    return ViewDataBinding.<FragmentDialogTrunkTimePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_trunk_time_picker, null, false, component);
  }

  public static FragmentDialogTrunkTimePickerBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogTrunkTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of fragment_dialog_trunk_time_picker, because
    // the layout id selects the binding class.
    return (FragmentDialogTrunkTimePickerBinding)bind(component, view, R.layout.fragment_dialog_trunk_time_picker);
  }
}
