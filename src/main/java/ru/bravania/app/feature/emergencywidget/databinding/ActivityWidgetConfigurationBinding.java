/*
 * Binds the widget configuration layout. It holds typed references to eight views: the title and
 * description texts, the phone number input and its edit text, the action description, the list,
 * and the add button inside its button layout. It can also hold an EmergencyViewModel. An instance
 * comes from inflate, which builds the tree from activity_widget_configuration, or from bind,
 * which wraps a tree already built from that layout. The concrete subclass supplies setViewModel
 * and the binding steps.
 */
package ru.bravania.app.feature.emergencywidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.emergencywidget.EmergencyViewModel;
import ru.bravania.app.feature.emergencywidget.R;

public abstract class ActivityWidgetConfigurationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView actionDescription;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextInputEditText phoneNumberEdit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is supplied.
   */
  @Bindable
  protected EmergencyViewModel mViewModel;

  /**
   * The subclass passes these views in from its id lookup array, so this parameter order must
   * match the casts it makes.
   */
  protected ActivityWidgetConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actionDescription, MaterialButton addButton,
      ConstraintLayout buttonLayout, AppCompatTextView description, ListView list,
      TextInputLayout phoneNumber, TextInputEditText phoneNumberEdit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDescription = actionDescription;
    this.addButton = addButton;
    this.buttonLayout = buttonLayout;
    this.description = description;
    this.list = list;
    this.phoneNumber = phoneNumber;
    this.phoneNumberEdit = phoneNumberEdit;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EmergencyViewModel viewModel);

  @Nullable
  public EmergencyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null; with attachToRoot true,
   * the new tree is added to root.
   */
  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree is inflated detached and the layout root's params
   * are not applied.
   */
  @NonNull
  @Deprecated
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view must come from
   * activity_widget_configuration, because the lookup is keyed by that layout id.
   */
  public static ActivityWidgetConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup returning this layout's binding type for this layout id.
    return (ActivityWidgetConfigurationBinding)bind(component, view, R.layout.activity_widget_configuration);
  }
}
