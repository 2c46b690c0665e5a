/*
 * Declares the typed holder for the main widget settings layout. It holds a toolbar, the settings
 * list container, the bottom actions frame with its save button, two nested bindings for the
 * options and previews sections, and a bindable WidgetSettingsViewModel. Every static inflate and
 * bind factory resolves to ViewDataBinding.inflateInternal or bind for
 * R.layout.fragment_widget_config_settings, using DataBindingUtil's default component when none is
 * passed. The concrete subclass supplies the views through the protected constructor and
 * implements setViewModel, whose model the subclass also hands to both nested bindings.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class FragmentWidgetConfigSettingsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bottomActionsLayout;

  @NonNull
  public final MaterialButton saveConfigButton;

  @NonNull
  public final LinearLayout settingsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These two fields are nested bindings rather than plain views: their own view fields are
   * reached through them, and the subclass forwards its view model and lifecycle owner to them.
   */
  @NonNull
  public final LayoutWidgetConfigOptionsBinding widgetOptions;

  @NonNull
  public final LayoutWidgetConfigPreviewsBinding widgetPreview;

  /**
   * Only the subclass setter writes this field, and it may be null.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * The subclass passes 2 for _localFieldCount, one observed slot for each nested binding.
   */
  protected FragmentWidgetConfigSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomActionsLayout, MaterialButton saveConfigButton,
      LinearLayout settingsList, Toolbar toolbar, LayoutWidgetConfigOptionsBinding widgetOptions,
      LayoutWidgetConfigPreviewsBinding widgetPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionsLayout = bottomActionsLayout;
    this.saveConfigButton = saveConfigButton;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
    this.widgetOptions = widgetOptions;
    this.widgetPreview = widgetPreview;
  }

  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWidgetConfigSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentWidgetConfigSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetConfigSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a view that has no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<FragmentWidgetConfigSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_settings, null, false, component);
  }

  @NonNull
  public static FragmentWidgetConfigSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWidgetConfigSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_widget_config_settings.
    return (FragmentWidgetConfigSettingsBinding)bind(component, view, R.layout.fragment_widget_config_settings);
  }
}
