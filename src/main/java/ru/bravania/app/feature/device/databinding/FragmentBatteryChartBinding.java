/*
 * Holds typed references to the views of the fragment_battery_chart layout and the battery chart
 * view model that feeds them. The static inflate methods create the view tree and the binding
 * together through ViewDataBinding.inflateInternal, and bind wraps a view tree that already
 * exists. A subclass fills every view field once through the protected constructor and decides how
 * setViewModel pushes the model into the views. Callers then use views such as chartBattery or
 * batteryHistory directly instead of looking them up by id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.batterychart.BatteryChartViewModel;

public abstract class FragmentBatteryChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView autostartValue;

  @NonNull
  public final AppCompatTextView autostartValueDesc;

  @NonNull
  public final ConstraintLayout autostartValueInfo;

  @NonNull
  public final View autostartValueView;

  @NonNull
  public final RecyclerView batteryHistory;

  @NonNull
  public final BarChart chartBattery;

  @NonNull
  public final AppCompatTextView criticalValue;

  @NonNull
  public final AppCompatTextView criticalValueDesc;

  @NonNull
  public final ConstraintLayout criticalValueInfo;

  @NonNull
  public final View criticalValueView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView scoringNotEnoughData;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected BatteryChartViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already found and cast, in the order the fields are declared.
   */
  protected FragmentBatteryChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView autostartValue, AppCompatTextView autostartValueDesc,
      ConstraintLayout autostartValueInfo, View autostartValueView, RecyclerView batteryHistory,
      BarChart chartBattery, AppCompatTextView criticalValue, AppCompatTextView criticalValueDesc,
      ConstraintLayout criticalValueInfo, View criticalValueView, Guideline guideline,
      AppCompatTextView scoringNotEnoughData, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autostartValue = autostartValue;
    this.autostartValueDesc = autostartValueDesc;
    this.autostartValueInfo = autostartValueInfo;
    this.autostartValueView = autostartValueView;
    this.batteryHistory = batteryHistory;
    this.chartBattery = chartBattery;
    this.criticalValue = criticalValue;
    this.criticalValueDesc = criticalValueDesc;
    this.criticalValueInfo = criticalValueInfo;
    this.criticalValueView = criticalValueView;
    this.guideline = guideline;
    this.scoringNotEnoughData = scoringNotEnoughData;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable BatteryChartViewModel viewModel);

  @Nullable
  public BatteryChartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters. When attachToRoot is true, root also becomes the parent of
   * the inflated tree. The default binding component is used.
   */
  @NonNull
  public static FragmentBatteryChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryChartBinding>inflateInternal(inflater, R.layout.fragment_battery_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * left detached.
   */
  @NonNull
  public static FragmentBatteryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryChartBinding>inflateInternal(inflater, R.layout.fragment_battery_chart, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_battery_chart tree. The cast fails if
   * the binding found for it is of another type.
   */
  public static FragmentBatteryChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBatteryChartBinding)bind(component, view, R.layout.fragment_battery_chart);
  }
}
