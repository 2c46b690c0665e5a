/*
 * Declares the typed view holder for the command-settings layout. It holds three radio buttons,
 * the three option containers around them, a toolbar and a bindable WidgetSettingsViewModel slot.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_widget_config_command_settings, and passes DataBindingUtil's default component
 * when none is given. The concrete subclass fills the view fields through the protected
 * constructor and implements the view model setter. Callers obtain an instance from a factory and
 * then set the view model to populate the views.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

/**
 * Abstract so the layout maps to a subclass that holds the binding logic; the public view fields
 * are final and set once in the constructor, so they refer to the same views for the binding's
 * whole life.
 */
public abstract class FragmentWidgetConfigCommandSettingsBinding extends ViewDataBinding {

  /**
   * Each radio button sits inside the matching ConstraintLayout option; in the subclass the
   * buttons only show the checked state, while click listeners go on the all-commands and empty
   * option containers.
   */
  @NonNull
  public final AppCompatRadioButton allCommandsButton;

  @NonNull
  public final ConstraintLayout allCommandsOption;

  @NonNull
  public final AppCompatRadioButton emptyButton;

  @NonNull
  public final ConstraintLayout emptyOption;

  @NonNull
  public final AppCompatRadioButton personalChoiceButton;

  @NonNull
  public final ConstraintLayout personalChoiceOption;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass setter writes this field, and it may be null, in which case the subclass
   * leaves every radio button unchecked.
   */
  @Bindable
  protected WidgetSettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount sizes the observed-field slots that ViewDataBinding keeps; the subclass
   * passes 1, for the widgetSettings LiveData.
   */
  protected FragmentWidgetConfigCommandSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton allCommandsButton,
      ConstraintLayout allCommandsOption, AppCompatRadioButton emptyButton,
      ConstraintLayout emptyOption, AppCompatRadioButton personalChoiceButton,
      ConstraintLayout personalChoiceOption, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommandsButton = allCommandsButton;
    this.allCommandsOption = allCommandsOption;
    this.emptyButton = emptyButton;
    this.emptyOption = emptyOption;
    this.personalChoiceButton = personalChoiceButton;
    this.personalChoiceOption = personalChoiceOption;
    this.toolbar = toolbar;
  }

  public abstract void setSettingsViewModel(@Nullable WidgetSettingsViewModel settingsViewModel);

  @Nullable
  public WidgetSettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static FragmentWidgetConfigCommandSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_command_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigCommandSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root the inflated view takes layout parameters from it; with attachToRoot
    // false the view is returned unattached and the caller must add it.
    return ViewDataBinding.<FragmentWidgetConfigCommandSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_command_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetConfigCommandSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_widget_config_command_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWidgetConfigCommandSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a view that has no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<FragmentWidgetConfigCommandSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_config_command_settings, null, false, component);
  }

  @NonNull
  public static FragmentWidgetConfigCommandSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWidgetConfigCommandSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view; the cast relies on the view having come
    // from fragment_widget_config_command_settings.
    return (FragmentWidgetConfigCommandSettingsBinding)bind(component, view, R.layout.fragment_widget_config_command_settings);
  }
}
