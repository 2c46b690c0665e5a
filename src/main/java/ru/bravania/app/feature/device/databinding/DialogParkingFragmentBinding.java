/*
 * Exposes the views of dialog_parking_fragment (parkingTitle, an hours NumberPicker and a minutes
 * NumberPicker with a TextView divider between them, and cancel and done texts) together with a
 * MapSettingsViewModel slot, the same model type the map-type dialog binding carries. The static
 * inflate and bind factories are the only entry points. They tie each call to
 * R.layout.dialog_parking_fragment and let the data-binding base class build the concrete
 * subclass.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapSettingsViewModel;

public abstract class DialogParkingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final NumberPicker parkingHoursPicker;

  @NonNull
  public final TextView parkingMinutesDivider;

  @NonNull
  public final NumberPicker parkingMinutesPicker;

  @NonNull
  public final AppCompatTextView parkingTitle;

  /**
   * Assigned only by the subclass's setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass. The parameter order (cancel, done, hours picker,
   * divider, minutes picker, title) is what the subclass must match.
   */
  protected DialogParkingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView done, NumberPicker parkingHoursPicker,
      TextView parkingMinutesDivider, NumberPicker parkingMinutesPicker,
      AppCompatTextView parkingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.done = done;
    this.parkingHoursPicker = parkingHoursPicker;
    this.parkingMinutesDivider = parkingMinutesDivider;
    this.parkingMinutesPicker = parkingMinutesPicker;
    this.parkingTitle = parkingTitle;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Falls through to the four-argument form with the default binding component. Passing
   * attachToRoot false keeps the view detached and uses root only for layout parameters.
   */
  @NonNull
  public static DialogParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both inflates the view and selects the binding class returned.
    return ViewDataBinding.<DialogParkingFragmentBinding>inflateInternal(inflater, R.layout.dialog_parking_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller is responsible for adding the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogParkingFragmentBinding>inflateInternal(inflater, R.layout.dialog_parking_fragment, null, false, component);
  }

  /**
   * For a view inflated elsewhere. The view must be the root of dialog_parking_fragment, since the
   * lookup is keyed by that layout id.
   */
  public static DialogParkingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParkingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogParkingFragmentBinding)bind(component, view, R.layout.dialog_parking_fragment);
  }
}
