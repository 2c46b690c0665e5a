/*
 * Abstract binding for the command-selection dialog layout: a title, a RecyclerView of commands
 * and a row holding cancel and accept buttons, with WidgetSettingsViewModel as its one variable. A
 * subclass receives the five views in its constructor and implements setViewModel. The static
 * inflate and bind overloads all target R.layout.dialog_widget_config_select_command, falling back
 * to the default binding component when none is passed.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class DialogWidgetConfigSelectCommandBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The binding sets no adapter on this list; code holding the binding has to supply one.
   */
  @NonNull
  public final RecyclerView commands;

  /**
   * Container of the two buttons, exposed but not bound.
   */
  @NonNull
  public final LinearLayout dialogButtons;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The implementation's click handlers read this field at click time, so a later setViewModel
   * changes which view model the buttons call.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * Views arrive as accept, cancel, commands, button row, title and are kept as final fields.
   */
  protected DialogWidgetConfigSelectCommandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acceptButton, AppCompatButton cancelButton,
      RecyclerView commands, LinearLayout dialogButtons, AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.commands = commands;
    this.dialogButtons = dialogButtons;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Implementations store the view model and request a rebind; the button handlers look it up on
   * each click.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogWidgetConfigSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWidgetConfigSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWidgetConfigSelectCommandBinding>inflateInternal(inflater, R.layout.dialog_widget_config_select_command, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWidgetConfigSelectCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWidgetConfigSelectCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<DialogWidgetConfigSelectCommandBinding>inflateInternal(inflater, R.layout.dialog_widget_config_select_command, null, false, component);
  }

  @NonNull
  public static DialogWidgetConfigSelectCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWidgetConfigSelectCommandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from the dialog layout.
    return (DialogWidgetConfigSelectCommandBinding)bind(component, view, R.layout.dialog_widget_config_select_command);
  }
}
