/*
 * Declares the views of the battery dialog layout and a bindable CommandsViewModel: two title
 * texts, a chart title, a cancel button, and LinearLayout rows named updateBattery and
 * chartBattery. A subclass supplies setViewModel and the binding logic. The static inflate and
 * bind methods create the binding for fragment_dialog_battery, either from a LayoutInflater or
 * from an already inflated root view.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsViewModel;

public abstract class FragmentDialogBatteryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView batteryTitle;

  @NonNull
  public final AppCompatTextView batteryUpdateTitle;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final LinearLayout chartBattery;

  @NonNull
  public final AppCompatTextView chartBatteryTitle;

  @NonNull
  public final LinearLayout updateBattery;

  @Bindable
  protected CommandsViewModel mViewModel;

  /**
   * Views are stored as final references in argument order, and the subclass passes them from its
   * slot array in that order.
   */
  protected FragmentDialogBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView batteryTitle, AppCompatTextView batteryUpdateTitle,
      AppCompatButton cancel, LinearLayout chartBattery, AppCompatTextView chartBatteryTitle,
      LinearLayout updateBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTitle = batteryTitle;
    this.batteryUpdateTitle = batteryUpdateTitle;
    this.cancel = cancel;
    this.chartBattery = chartBattery;
    this.chartBatteryTitle = chartBatteryTitle;
    this.updateBattery = updateBattery;
  }

  /**
   * Implementations store the view model, which may be null, and request a rebind.
   */
  public abstract void setViewModel(@Nullable CommandsViewModel viewModel);

  @Nullable
  public CommandsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogBatteryBinding>inflateInternal(inflater, R.layout.fragment_dialog_battery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentDialogBatteryBinding>inflateInternal(inflater, R.layout.fragment_dialog_battery, null, false, component);
  }

  public static FragmentDialogBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated root of fragment_dialog_battery and casts the result to this
    // type.
    return (FragmentDialogBatteryBinding)bind(component, view, R.layout.fragment_dialog_battery);
  }
}
