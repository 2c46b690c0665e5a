/*
 * Gives typed access to the five views of the fragment_dialog_cmd_toggle layout (a title, a
 * description, and cancel, on and off buttons) and declares no bindable variables, so it only
 * holds views. Instances come from the static inflate and bind methods, each of which ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. The data-binding runtime
 * supplies the concrete subclass.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogCmdToggleBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button cmdOffButton;

  @NonNull
  public final Button cmdOnButton;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The views are final and set once here, so they always refer to the widgets found at creation.
   * _localFieldCount is passed through so the base class can size its observer slots.
   */
  protected FragmentDialogCmdToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button cmdOffButton, Button cmdOnButton,
      TextView dialogDesc, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cmdOffButton = cmdOffButton;
    this.cmdOnButton = cmdOnButton;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Inflates with parent root. When attachToRoot is true the new view is also added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDialogCmdToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCmdToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCmdToggleBinding>inflateInternal(inflater, R.layout.fragment_dialog_cmd_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCmdToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is created detached and without parent-derived
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogCmdToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCmdToggleBinding>inflateInternal(inflater, R.layout.fragment_dialog_cmd_toggle, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one, using
   * DataBindingUtil's default component.
   */
  public static FragmentDialogCmdToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCmdToggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogCmdToggleBinding)bind(component, view, R.layout.fragment_dialog_cmd_toggle);
  }
}
