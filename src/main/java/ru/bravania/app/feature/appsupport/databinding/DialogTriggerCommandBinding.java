/*
 * Gives typed access to the dialog_trigger_command layout: a title, two radio options each wrapped
 * in a clickable row, a send text, a cancel text, and one bindable TriggerCommandViewModel. The
 * concrete subclass reads the model's LiveData to label and check the options, and routes row
 * clicks back to the model. Inflate and bind overloads follow the same pattern as the package's
 * other bindings, using the default component unless one is given.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.R;
import ru.bravania.app.feature.appsupport.reservechannel.commands.TriggerCommandViewModel;

public abstract class DialogTriggerCommandBinding extends ViewDataBinding {
  /**
   * Has an id but no bound expression in the subclass, so anything it does must be wired by the
   * caller.
   */
  @NonNull
  public final AppCompatTextView cancel;

  /**
   * Also id-only: the subclass never writes to it.
   */
  @NonNull
  public final AppCompatTextView googleTitle;

  /**
   * Labelled from the item's off value, and checked when the code to send is the item's off value.
   */
  @NonNull
  public final RadioButton offBtn;

  /**
   * Row around the off button; a click on it goes to the model's onOffClick.
   */
  @NonNull
  public final LinearLayout offLayout;

  /**
   * Id-only like googleTitle, never written by the subclass.
   */
  @NonNull
  public final AppCompatTextView offTitle;

  /**
   * Labelled from the item's on value, and checked when the code to send is the item's on value.
   */
  @NonNull
  public final RadioButton onBtn;

  /**
   * Row around the on button; a click on it goes to the model's onOnClick.
   */
  @NonNull
  public final LinearLayout onLayout;

  /**
   * A click on it goes to the model's onSendClick.
   */
  @NonNull
  public final AppCompatTextView sendSms;

  /**
   * Shows the item's name, or null text when the model, its item or the item's value is null.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * While this is null the subclass shows no item and ignores every click.
   */
  @Bindable
  protected TriggerCommandViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped array; their order must match the subclass's
   * casts.
   */
  protected DialogTriggerCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView googleTitle, RadioButton offBtn,
      LinearLayout offLayout, AppCompatTextView offTitle, RadioButton onBtn,
      LinearLayout onLayout, AppCompatTextView sendSms, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.googleTitle = googleTitle;
    this.offBtn = offBtn;
    this.offLayout = offLayout;
    this.offTitle = offTitle;
    this.onBtn = onBtn;
    this.onLayout = onLayout;
    this.sendSms = sendSms;
    this.title = title;
  }

  /**
   * The implementation re-registers the model's LiveData on the next pass, so replacing the model
   * also switches which data is observed.
   */
  public abstract void setViewModel(@Nullable TriggerCommandViewModel viewModel);

  @Nullable
  public TriggerCommandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTriggerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTriggerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_trigger_command. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<DialogTriggerCommandBinding>inflateInternal(inflater, R.layout.dialog_trigger_command, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTriggerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTriggerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTriggerCommandBinding>inflateInternal(inflater, R.layout.dialog_trigger_command, null, false, component);
  }

  public static DialogTriggerCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTriggerCommandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTriggerCommandBinding)bind(component, view, R.layout.dialog_trigger_command);
  }
}
