/*
 * Typed binding base for the dialog_car_stop_fragment layout. It gives direct access to its cancel
 * and done text views, its title and a NumberPicker for car stop minutes, plus a
 * MapSettingsViewModel slot. Each inflate and bind overload resolves to a ViewDataBinding helper
 * with that single layout id, and the shorter ones pass DataBindingUtil's default component. The
 * setter is abstract, so the view model is written by a subclass and read back unchanged by
 * getViewModel.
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
import ru.bravania.app.feature.device.map.MapSettingsViewModel;

public abstract class DialogCarStopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  /**
   * Nothing in this class sets the picker's range or value; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final NumberPicker carStopMinutesPicker;

  @NonNull
  public final AppCompatTextView carStopTitle;

  @NonNull
  public final AppCompatTextView done;

  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * Views are passed in alphabetical field order: cancel, picker, title, done. Three of them are
   * text views, so a wrong order would compile but bind the wrong widget.
   */
  protected DialogCarStopFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, NumberPicker carStopMinutesPicker,
      AppCompatTextView carStopTitle, AppCompatTextView done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.carStopMinutesPicker = carStopMinutesPicker;
    this.carStopTitle = carStopTitle;
    this.done = done;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCarStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so attachToRoot decides whether the dialog's tree
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCarStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot false, root only supplies layout params and the caller
    // attaches the view later.
    return ViewDataBinding.<DialogCarStopFragmentBinding>inflateInternal(inflater, R.layout.dialog_car_stop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCarStopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCarStopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() into a window or container.
    return ViewDataBinding.<DialogCarStopFragmentBinding>inflateInternal(inflater, R.layout.dialog_car_stop_fragment, null, false, component);
  }

  public static DialogCarStopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCarStopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created from dialog_car_stop_fragment.
    return (DialogCarStopFragmentBinding)bind(component, view, R.layout.dialog_car_stop_fragment);
  }
}
