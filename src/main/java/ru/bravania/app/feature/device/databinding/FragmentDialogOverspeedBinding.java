/*
 * Typed access to the overspeed dialog layout: the cancel and done labels, the number picker and
 * its title are final fields, and a nullable SpeedLimitViewModel waits to be bound. Every static
 * inflate or bind overload ends in a ViewDataBinding helper called with the single
 * fragment_dialog_overspeed layout. Each passes either the given component or the default one. The
 * subclass implements setViewModel and decides how storing the model schedules a rebind.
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

public abstract class FragmentDialogOverspeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final NumberPicker overSpeedPicker;

  @NonNull
  public final AppCompatTextView overSpeedTitle;

  @Bindable
  protected SpeedLimitViewModel mViewModel;

  /**
   * The subclass passes in views it has already looked up and cast. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentDialogOverspeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView done, NumberPicker overSpeedPicker,
      AppCompatTextView overSpeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.overSpeedPicker = overSpeedPicker;
    this.overSpeedTitle = overSpeedTitle;
  }

  public abstract void setViewModel(@Nullable SpeedLimitViewModel viewModel);

  @Nullable
  public SpeedLimitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogOverspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOverspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated Object component) {
    return ViewDataBinding.<FragmentDialogOverspeedBinding>inflateInternal(inflater, R.layout.fragment_dialog_overspeed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOverspeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOverspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated Object component) {
    // With no parent, the inflated root is never attached, so the caller adds it to a container
    // itself.
    return ViewDataBinding.<FragmentDialogOverspeedBinding>inflateInternal(inflater, R.layout.fragment_dialog_overspeed, null, false, component);
  }

  public static FragmentDialogOverspeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogOverspeedBinding bind(@NonNull View view,
      @Deprecated Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id given here, so the view
    // must come from this layout.
    return (FragmentDialogOverspeedBinding)bind(component, view, R.layout.fragment_dialog_overspeed);
  }
}
