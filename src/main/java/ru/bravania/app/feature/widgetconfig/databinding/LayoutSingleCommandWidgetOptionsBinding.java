/*
 * Base type for the binding of layout_single_command_widget_options. It holds references to the
 * selected-command title and description and to the root ConstraintLayout, plus the bindable
 * WidgetSettingsViewModel. Static inflate and bind methods reach the layout through
 * ViewDataBinding, and a concrete subclass supplies setViewModel and the update logic.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class LayoutSingleCommandWidgetOptionsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView selectedCommandDesc;

  @NonNull
  public final AppCompatTextView selectedCommandTitle;

  @NonNull
  public final ConstraintLayout singleCommandConfigLayout;

  /**
   * Set by the subclass's setViewModel; null until a view model is assigned.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * The subclass passes the views cast in this parameter order, together with its observable field
   * count.
   */
  protected LayoutSingleCommandWidgetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView selectedCommandDesc,
      AppCompatTextView selectedCommandTitle, ConstraintLayout singleCommandConfigLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCommandDesc = selectedCommandDesc;
    this.selectedCommandTitle = selectedCommandTitle;
    this.singleCommandConfigLayout = singleCommandConfigLayout;
  }

  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSingleCommandWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleCommandWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. The parent supplies layout parameters, and the root is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutSingleCommandWidgetOptionsBinding>inflateInternal(inflater, R.layout.layout_single_command_widget_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleCommandWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleCommandWidgetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and lacks parent-supplied layout parameters.
    return ViewDataBinding.<LayoutSingleCommandWidgetOptionsBinding>inflateInternal(inflater, R.layout.layout_single_command_widget_options, null, false, component);
  }

  @NonNull
  public static LayoutSingleCommandWidgetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleCommandWidgetOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of layout_single_command_widget_options; the result is cast
    // to this type.
    return (LayoutSingleCommandWidgetOptionsBinding)bind(component, view, R.layout.layout_single_command_widget_options);
  }
}
