/*
 * Exposes the single-command preview layout as a typed binding: seven final view references, a
 * bindable view model, and static factories that inflate the layout or bind to an existing view.
 * The fields are filled once by the constructor, and setViewModel is left to a concrete subclass.
 * The previews binding in this document calls that setViewModel and runs this binding's pending
 * work through executeBindingsOn. Every factory resolves to
 * single_command_widget_config_widget_preview.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class SingleCommandWidgetConfigWidgetPreviewBinding extends ViewDataBinding {
  /**
   * All seven view fields are final and annotated non-null, so the subclass must supply each of
   * them at construction.
   */
  @NonNull
  public final AppCompatImageButton cmdSettingsControl;

  /**
   * A Fresco SimpleDraweeView, unlike the other controls, which are AppCompat widgets.
   */
  @NonNull
  public final SimpleDraweeView cmdThirdControl;

  @NonNull
  public final LinearLayout commandsLayout;

  @NonNull
  public final AppCompatImageButton configButton;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageButton openAppButton;

  @NonNull
  public final AppCompatImageView widgetBackground;

  /**
   * Set through setViewModel by the parent previews binding whenever its model or a full
   * invalidation is pending.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  protected SingleCommandWidgetConfigWidgetPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton cmdSettingsControl,
      SimpleDraweeView cmdThirdControl, LinearLayout commandsLayout,
      AppCompatImageButton configButton, AppCompatTextView deviceName,
      AppCompatImageButton openAppButton, AppCompatImageView widgetBackground) {
    // The base class keeps the component, the root and the count of observable local fields; this
    // class only stores the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cmdSettingsControl = cmdSettingsControl;
    this.cmdThirdControl = cmdThirdControl;
    this.commandsLayout = commandsLayout;
    this.configButton = configButton;
    this.deviceName = deviceName;
    this.openAppButton = openAppButton;
    this.widgetBackground = widgetBackground;
  }

  /**
   * Accepts null. The parent passes whatever model it holds, including null.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SingleCommandWidgetConfigWidgetPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleCommandWidgetConfigWidgetPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding cast to this type.
    return ViewDataBinding.<SingleCommandWidgetConfigWidgetPreviewBinding>inflateInternal(inflater, R.layout.single_command_widget_config_widget_preview, root, attachToRoot, component);
  }

  @NonNull
  public static SingleCommandWidgetConfigWidgetPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleCommandWidgetConfigWidgetPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<SingleCommandWidgetConfigWidgetPreviewBinding>inflateInternal(inflater, R.layout.single_command_widget_config_widget_preview, null, false, component);
  }

  @NonNull
  public static SingleCommandWidgetConfigWidgetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleCommandWidgetConfigWidgetPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from
    // single_command_widget_config_widget_preview.
    return (SingleCommandWidgetConfigWidgetPreviewBinding)bind(component, view, R.layout.single_command_widget_config_widget_preview);
  }
}
