/*
 * Declares typed handles to the views of the autostart-duration dialog layout, plus a bindable
 * SettingsAutostartViewModel, and leaves setViewModel and the binding logic to a subclass. There
 * are four option rows, each a LinearLayout paired with a RadioButton: ten, twenty and thirty
 * minutes, and constantly. Cancel, done and title text views complete the set. The static inflate
 * and bind methods resolve fragment_dialog_autostart_duration through ViewDataBinding and cast the
 * result to this type, either inflating it fresh or attaching to an existing root view.
 */
package ru.bravania.app.feature.device.databinding;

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

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel;

public abstract class FragmentDialogAutostartDurationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RadioButton constantlyBtn;

  @NonNull
  public final LinearLayout constantlyLayout;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final AppCompatTextView durationTitle;

  @NonNull
  public final RadioButton tenMinutesBtn;

  @NonNull
  public final LinearLayout tenMinutesLayout;

  @NonNull
  public final RadioButton thirtyMinutesBtn;

  @NonNull
  public final LinearLayout thirtyMinutesLayout;

  @NonNull
  public final RadioButton twentyMinutesBtn;

  @NonNull
  public final LinearLayout twentyMinutesLayout;

  @Bindable
  protected SettingsAutostartViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored as final references in the order given, so a subclass must pass them in exactly
   * this order.
   */
  protected FragmentDialogAutostartDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, RadioButton constantlyBtn,
      LinearLayout constantlyLayout, AppCompatTextView done, AppCompatTextView durationTitle,
      RadioButton tenMinutesBtn, LinearLayout tenMinutesLayout, RadioButton thirtyMinutesBtn,
      LinearLayout thirtyMinutesLayout, RadioButton twentyMinutesBtn,
      LinearLayout twentyMinutesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.constantlyBtn = constantlyBtn;
    this.constantlyLayout = constantlyLayout;
    this.done = done;
    this.durationTitle = durationTitle;
    this.tenMinutesBtn = tenMinutesBtn;
    this.tenMinutesLayout = tenMinutesLayout;
    this.thirtyMinutesBtn = thirtyMinutesBtn;
    this.thirtyMinutesLayout = thirtyMinutesLayout;
    this.twentyMinutesBtn = twentyMinutesBtn;
    this.twentyMinutesLayout = twentyMinutesLayout;
  }

  /**
   * Implementations store the view model and schedule a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable SettingsAutostartViewModel viewModel);

  @Nullable
  public SettingsAutostartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAutostartDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the DataBindingComponent from
    // DataBindingUtil.getDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAutostartDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<FragmentDialogAutostartDurationBinding>inflateInternal(inflater, R.layout.fragment_dialog_autostart_duration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAutostartDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAutostartDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentDialogAutostartDurationBinding>inflateInternal(inflater, R.layout.fragment_dialog_autostart_duration, null, false, component);
  }

  public static FragmentDialogAutostartDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAutostartDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated; the view is expected to be the root of
    // fragment_dialog_autostart_duration.
    return (FragmentDialogAutostartDurationBinding)bind(component, view, R.layout.fragment_dialog_autostart_duration);
  }
}
