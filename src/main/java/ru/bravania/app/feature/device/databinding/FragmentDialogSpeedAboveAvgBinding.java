/*
 * Abstract binding for fragment_dialog_speed_above_avg, a dialog where a NumberPicker picks a
 * speed value that cancel or done then closes out. The subclass constructor fills the four view
 * fields, and the subclass attaches their listeners. The overloads that take no component pass
 * DataBindingUtil's default one to the deprecated overloads, which do the work with this layout's
 * id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel;

/**
 * Binding for the above-average speed dialog. It holds the picker, title and cancel/done views, plus the
 * SpeedLimitViewModel that their events are sent to.
 */
public abstract class FragmentDialogSpeedAboveAvgBinding extends ViewDataBinding {
  /**
   * The subclass sends clicks here to SpeedLimitViewModel.onCancelClick.
   */
  @NonNull
  public final AppCompatTextView cancel;

  /**
   * The subclass sends clicks here to onDoneClick, tagged with SpeedDialogType.SPEED_ABOVE_AVG.
   */
  @NonNull
  public final AppCompatTextView done;

  /**
   * Each value change is sent to onSpeedAboveAvgValueChanged with the new value.
   */
  @NonNull
  public final NumberPicker speedPicker;

  /**
   * No listener is attached to the title; it is only exposed to callers.
   */
  @NonNull
  public final AppCompatTextView speedAboveAvgTitle;

  /**
   * Written only by setViewModel. Listeners read it when each event fires, so a new model takes
   * effect without any rebind.
   */
  @Bindable
  protected SpeedLimitViewModel mViewModel;

  protected FragmentDialogSpeedAboveAvgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView done, NumberPicker speedPicker,
      AppCompatTextView speedAboveAvgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.speedPicker = speedPicker;
    this.speedAboveAvgTitle = speedAboveAvgTitle;
  }

  /**
   * The implementation stores the model, raises dirty flag 0x1, notifies property observers and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SpeedLimitViewModel viewModel);

  @Nullable
  public SpeedLimitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSpeedAboveAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSpeedAboveAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<FragmentDialogSpeedAboveAvgBinding>inflateInternal(inflater, R.layout.fragment_dialog_speed_above_avg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSpeedAboveAvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSpeedAboveAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated Object component) {
    // With no parent, the returned view is not attached to anything.
    return ViewDataBinding.<FragmentDialogSpeedAboveAvgBinding>inflateInternal(inflater, R.layout.fragment_dialog_speed_above_avg, null, false, component);
  }

  public static FragmentDialogSpeedAboveAvgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSpeedAboveAvgBinding bind(@NonNull View view,
      @Deprecated Object component) {
    // The view must be the root of fragment_dialog_speed_above_avg, or the cast fails.
    return (FragmentDialogSpeedAboveAvgBinding)bind(component, view, R.layout.fragment_dialog_speed_above_avg);
  }
}
