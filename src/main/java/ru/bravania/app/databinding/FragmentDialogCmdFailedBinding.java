/*
 * Holds typed references to the views of the failed-command dialog: title, description, reason, a
 * text about sending SMS, the scroll container, the button row and the cancel and send-SMS
 * buttons. It offers static factories that inflate fragment_dialog_cmd_failed or wrap a view
 * already inflated from it. No variables are bound, so callers set text and click handlers on
 * these fields themselves.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogCmdFailedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView canSendSms;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView cmdFailedDesc;

  @NonNull
  public final TextView cmdFailedReason;

  @NonNull
  public final TextView cmdFailedTitle;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final ScrollView textContainer;

  /**
   * The eight views arrive already found in the inflated layout, and _localFieldCount is passed to
   * the base class.
   */
  protected FragmentDialogCmdFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttons, TextView canSendSms, Button cancelButton,
      TextView cmdFailedDesc, TextView cmdFailedReason, TextView cmdFailedTitle,
      Button sendSmsButton, ScrollView textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.canSendSms = canSendSms;
    this.cancelButton = cancelButton;
    this.cmdFailedDesc = cmdFailedDesc;
    this.cmdFailedReason = cmdFailedReason;
    this.cmdFailedTitle = cmdFailedTitle;
    this.sendSmsButton = sendSmsButton;
    this.textContainer = textContainer;
  }

  @NonNull
  public static FragmentDialogCmdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCmdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDialogCmdFailedBinding>inflateInternal(inflater, R.layout.fragment_dialog_cmd_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCmdFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCmdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentDialogCmdFailedBinding>inflateInternal(inflater, R.layout.fragment_dialog_cmd_failed, null, false, component);
  }

  @NonNull
  public static FragmentDialogCmdFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCmdFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from fragment_dialog_cmd_failed.
    return (FragmentDialogCmdFailedBinding)bind(component, view, R.layout.fragment_dialog_cmd_failed);
  }
}
