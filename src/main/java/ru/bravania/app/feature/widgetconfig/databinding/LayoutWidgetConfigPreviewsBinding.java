/*
 * Exposes the previews layout as a typed binding: a settings list container found by id, two
 * included preview sub-bindings, a bindable view model, and static factories that inflate the
 * layout or bind to an existing view. The concrete subclass supplies setViewModel and the
 * rebinding logic. Every factory resolves to layout_widget_config_previews.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class LayoutWidgetConfigPreviewsBinding extends ViewDataBinding {
  /**
   * A plain LinearLayout found by its id rather than an included binding. Neither binding class in
   * this document writes to it.
   */
  @NonNull
  public final LinearLayout settingsList;

  /**
   * These two preview bindings come from layouts nested inside the previews layout. The
   * implementation shows only one of their containers at a time.
   */
  @NonNull
  public final SingleCommandWidgetConfigWidgetPreviewBinding singleCommandWidgetPreview;

  @NonNull
  public final WidgetConfigWidgetPreviewBinding widgetPreview;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. When it is null, the
   * implementation shows the container of the non-single-command preview.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  protected LayoutWidgetConfigPreviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingsList,
      SingleCommandWidgetConfigWidgetPreviewBinding singleCommandWidgetPreview,
      WidgetConfigWidgetPreviewBinding widgetPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsList = settingsList;
    this.singleCommandWidgetPreview = singleCommandWidgetPreview;
    this.widgetPreview = widgetPreview;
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
  public static LayoutWidgetConfigPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; root and attachToRoot
    // are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, optionally attaches it, and returns the
    // binding cast to this type.
    return ViewDataBinding.<LayoutWidgetConfigPreviewsBinding>inflateInternal(inflater, R.layout.layout_widget_config_previews, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWidgetConfigPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached view that the caller must add to a
    // container.
    return ViewDataBinding.<LayoutWidgetConfigPreviewsBinding>inflateInternal(inflater, R.layout.layout_widget_config_previews, null, false, component);
  }

  @NonNull
  public static LayoutWidgetConfigPreviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWidgetConfigPreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_widget_config_previews.
    return (LayoutWidgetConfigPreviewsBinding)bind(component, view, R.layout.layout_widget_config_previews);
  }
}
