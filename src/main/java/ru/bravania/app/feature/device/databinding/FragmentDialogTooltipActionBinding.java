/*
 * Typed view holder for the fragment_dialog_tooltip_action layout: the action button, the close
 * button and the description text, plus static factories that either inflate that layout or attach
 * to an already inflated root. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout resource. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.device.R;

/**
 * Content of the tooltip bottom sheet with an action: description, action button and close button.
 */
public abstract class FragmentDialogTooltipActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatTextView tooltipDescription;

  /**
   * actionButton and closeButton share the MaterialButton type, so swapping them in a subclass
   * call still compiles but gives each field the other button.
   */
  protected FragmentDialogTooltipActionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, MaterialButton closeButton, AppCompatTextView tooltipDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.tooltipDescription = tooltipDescription;
  }

  @NonNull
  public static FragmentDialogTooltipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTooltipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, it supplies layout params for the root even if attachToRoot is
    // false.
    return ViewDataBinding.<FragmentDialogTooltipActionBinding>inflateInternal(inflater, R.layout.fragment_dialog_tooltip_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTooltipActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTooltipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not applied, and the caller must attach
    // the view itself.
    return ViewDataBinding.<FragmentDialogTooltipActionBinding>inflateInternal(inflater, R.layout.fragment_dialog_tooltip_action, null, false, component);
  }

  public static FragmentDialogTooltipActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogTooltipActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_dialog_tooltip_action, or the cast fails.
    return (FragmentDialogTooltipActionBinding)bind(component, view, R.layout.fragment_dialog_tooltip_action);
  }
}
