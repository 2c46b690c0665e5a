/*
 * Base type for the binding of layout_big_widget_options. It holds final references to the option
 * rows' layouts, titles, descriptions and current-value texts, plus the bindable
 * WidgetSettingsViewModel. Static inflate and bind methods create or attach a binding to that
 * layout through ViewDataBinding, while a concrete subclass supplies setViewModel and the update
 * logic. The overloads without a component argument pass DataBindingUtil's default component to
 * the overloads that take one.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class LayoutBigWidgetOptionsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout backgroundSettingsLayout;

  @NonNull
  public final AppCompatTextView backgroundSettingsTitle;

  @NonNull
  public final ConstraintLayout batteryOptimizationSettingsLayout;

  @NonNull
  public final AppCompatTextView batteryOptimizationSettingsTitle;

  @NonNull
  public final AppCompatTextView customButtonSettingsCurrent;

  @NonNull
  public final TextView customButtonSettingsDescription;

  @NonNull
  public final ConstraintLayout customButtonSettingsLayout;

  @NonNull
  public final AppCompatTextView customButtonSettingsTitle;

  @NonNull
  public final AppCompatTextView indicatorsSettingsCurrent;

  @NonNull
  public final TextView indicatorsSettingsDescription;

  @NonNull
  public final ConstraintLayout indicatorsSettingsLayout;

  @NonNull
  public final AppCompatTextView indicatorsSettingsTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
   * view model is set, and it may be set back to null.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * The caller supplies every view already cast. The order of parameters is the order the subclass
   * must follow when passing its mapped slots.
   */
  protected LayoutBigWidgetOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundSettingsLayout, AppCompatTextView backgroundSettingsTitle,
      ConstraintLayout batteryOptimizationSettingsLayout,
      AppCompatTextView batteryOptimizationSettingsTitle,
      AppCompatTextView customButtonSettingsCurrent, TextView customButtonSettingsDescription,
      ConstraintLayout customButtonSettingsLayout, AppCompatTextView customButtonSettingsTitle,
      AppCompatTextView indicatorsSettingsCurrent, TextView indicatorsSettingsDescription,
      ConstraintLayout indicatorsSettingsLayout, AppCompatTextView indicatorsSettingsTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSettingsLayout = backgroundSettingsLayout;
    this.backgroundSettingsTitle = backgroundSettingsTitle;
    this.batteryOptimizationSettingsLayout = batteryOptimizationSettingsLayout;
    this.batteryOptimizationSettingsTitle = batteryOptimizationSettingsTitle;
    this.customButtonSettingsCurrent = customButtonSettingsCurrent;
    this.customButtonSettingsDescription = customButtonSettingsDescription;
    this.customButtonSettingsLayout = customButtonSettingsLayout;
    this.customButtonSettingsTitle = customButtonSettingsTitle;
    this.indicatorsSettingsCurrent = indicatorsSettingsCurrent;
    this.indicatorsSettingsDescription = indicatorsSettingsDescription;
    this.indicatorsSettingsLayout = indicatorsSettingsLayout;
    this.indicatorsSettingsTitle = indicatorsSettingsTitle;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBigWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBigWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id. With attachToRoot false the parent is used only for
    // layout parameters, and the root is not added to it.
    return ViewDataBinding.<LayoutBigWidgetOptionsBinding>inflateInternal(inflater, R.layout.layout_big_widget_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBigWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the root view starts without
    // parent-supplied layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBigWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach mean the returned root is detached and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<LayoutBigWidgetOptionsBinding>inflateInternal(inflater, R.layout.layout_big_widget_options, null, false, component);
  }

  @NonNull
  public static LayoutBigWidgetOptionsBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBigWidgetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of layout_big_widget_options; the cast assumes the
    // binding created for that layout id is of this type.
    return (LayoutBigWidgetOptionsBinding)bind(component, view, R.layout.layout_big_widget_options);
  }
}
