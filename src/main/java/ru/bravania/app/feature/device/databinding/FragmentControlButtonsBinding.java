/*
 * Declares the typed handle for the control-buttons layout. It holds eleven final view references:
 * the ConstraintLayout root, a FloatingActionButton, three DraweeTimedFloatingActionButton fields,
 * three ProgressBars and three text views. It also has one nullable ControlViewModel slot and
 * static inflate and bind factories. The constructor only stores the views it is given, and a
 * subclass supplies them and implements setControlViewModel. getControlViewModel returns the last
 * stored model, which is null before the first set. Every factory goes through the data-binding
 * library with R.layout.fragment_control_buttons.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.ControlViewModel;
import ru.bravania.app.feature.device.ui.DraweeTimedFloatingActionButton;

public abstract class FragmentControlButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final DraweeTimedFloatingActionButton firstFloating;

  @NonNull
  public final ProgressBar firstProgressbar;

  @NonNull
  public final AppCompatTextView firstTimeView;

  @NonNull
  public final FloatingActionButton moreActionFloating;

  @NonNull
  public final DraweeTimedFloatingActionButton secondFloating;

  @NonNull
  public final ProgressBar secondProgressbar;

  @NonNull
  public final AppCompatTextView secondTimeView;

  @NonNull
  public final DraweeTimedFloatingActionButton thirdFloating;

  @NonNull
  public final ProgressBar thirdProgressbar;

  @NonNull
  public final AppCompatTextView thirdTimeView;

  @Bindable
  protected ControlViewModel mControlViewModel;

  /**
   * The implementing subclass passes 0 for _localFieldCount because it observes no LiveData.
   */
  protected FragmentControlButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsLayout,
      DraweeTimedFloatingActionButton firstFloating, ProgressBar firstProgressbar,
      AppCompatTextView firstTimeView, FloatingActionButton moreActionFloating,
      DraweeTimedFloatingActionButton secondFloating, ProgressBar secondProgressbar,
      AppCompatTextView secondTimeView, DraweeTimedFloatingActionButton thirdFloating,
      ProgressBar thirdProgressbar, AppCompatTextView thirdTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.firstFloating = firstFloating;
    this.firstProgressbar = firstProgressbar;
    this.firstTimeView = firstTimeView;
    this.moreActionFloating = moreActionFloating;
    this.secondFloating = secondFloating;
    this.secondProgressbar = secondProgressbar;
    this.secondTimeView = secondTimeView;
    this.thirdFloating = thirdFloating;
    this.thirdProgressbar = thirdProgressbar;
    this.thirdTimeView = thirdTimeView;
  }

  public abstract void setControlViewModel(@Nullable ControlViewModel controlViewModel);

  @Nullable
  public ControlViewModel getControlViewModel() {
    return mControlViewModel;
  }

  @NonNull
  public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_control_buttons and casts the binding to this type, so the
    // layout and this class must match.
    return ViewDataBinding.<FragmentControlButtonsBinding>inflateInternal(inflater, R.layout.fragment_control_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the tree stays detached, and the root's layout params
    // are not resolved against a parent.
    return ViewDataBinding.<FragmentControlButtonsBinding>inflateInternal(inflater, R.layout.fragment_control_buttons, null, false, component);
  }

  public static FragmentControlButtonsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_control_buttons.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library for this layout id; the cast assumes the view came from this
    // layout.
    return (FragmentControlButtonsBinding)bind(component, view, R.layout.fragment_control_buttons);
  }
}
