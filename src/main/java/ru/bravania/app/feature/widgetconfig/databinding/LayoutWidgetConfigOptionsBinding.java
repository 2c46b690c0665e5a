/*
 * Exposes the options layout as a typed binding: two included option sub-bindings held in final
 * fields, a bindable view model, and static factories that either inflate the layout resource or
 * bind to a view already inflated from it. The concrete subclass supplies setViewModel and all
 * rebinding logic. Every factory resolves to the same layout_widget_config_options resource, so
 * each returned object is tied to that layout.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class LayoutWidgetConfigOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBigWidgetOptionsBinding bigWidgetConfigLayout;

  @NonNull
  public final LayoutSingleCommandWidgetOptionsBinding singleCommandConfigLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. When it is null, the
   * implementation treats the widget size as non-1x1 and shows the big-widget options.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  protected LayoutWidgetConfigOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBigWidgetOptionsBinding bigWidgetConfigLayout,
      LayoutSingleCommandWidgetOptionsBinding singleCommandConfigLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigWidgetConfigLayout = bigWidgetConfigLayout;
    this.singleCommandConfigLayout = singleCommandConfigLayout;
  }

  /**
   * The implementation in this document stores the model, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutWidgetConfigOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; root and attachToRoot
    // are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, optionally attaches it, and returns the
    // binding cast to this type.
    return ViewDataBinding.<LayoutWidgetConfigOptionsBinding>inflateInternal(inflater, R.layout.layout_widget_config_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWidgetConfigOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view without a parent or layout params, so
    // the caller must add it to a container.
    return ViewDataBinding.<LayoutWidgetConfigOptionsBinding>inflateInternal(inflater, R.layout.layout_widget_config_options, null, false, component);
  }

  @NonNull
  public static LayoutWidgetConfigOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_widget_config_options.
    return (LayoutWidgetConfigOptionsBinding)bind(component, view, R.layout.layout_widget_config_options);
  }
}
