/*
 * Defines the typed view holder for the engine-start-minutes dialog layout: it keeps final
 * references to the cancel, done, title, description and minutes picker views, plus a bindable
 * EngineStartMinutesViewModel. The static inflate and bind methods create or attach an instance
 * for the fragment_dialog_engine_start_minutes layout, and the concrete subclass supplies
 * setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.EngineStartMinutesViewModel;

/**
 * Abstract so that view wiring and the view-model reaction live in the implementing subclass.
 */
public abstract class FragmentDialogEngineStartMinutesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final AppCompatTextView engineStartDesc;

  @NonNull
  public final AppCompatTextView engineStartTitle;

  @NonNull
  public final NumberPicker minutesPicker;

  /**
   * Set only through setViewModel in the subclass; getViewModel returns it as is, null included.
   */
  @Bindable
  protected EngineStartMinutesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 0.
   */
  protected FragmentDialogEngineStartMinutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView done,
      AppCompatTextView engineStartDesc, AppCompatTextView engineStartTitle,
      NumberPicker minutesPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.engineStartDesc = engineStartDesc;
    this.engineStartTitle = engineStartTitle;
    this.minutesPicker = minutesPicker;
  }

  public abstract void setViewModel(@Nullable EngineStartMinutesViewModel viewModel);

  @Nullable
  public EngineStartMinutesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot follows the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentDialogEngineStartMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for both three-argument inflate calls; the component is passed through to
   * inflateInternal without a check.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogEngineStartMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogEngineStartMinutesBinding>inflateInternal(inflater, R.layout.fragment_dialog_engine_start_minutes, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentDialogEngineStartMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEngineStartMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogEngineStartMinutesBinding>inflateInternal(inflater, R.layout.fragment_dialog_engine_start_minutes, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentDialogEngineStartMinutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, which assumes the view was inflated from this layout.
   */
  @Deprecated
  public static FragmentDialogEngineStartMinutesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogEngineStartMinutesBinding)bind(component, view, R.layout.fragment_dialog_engine_start_minutes);
  }
}
