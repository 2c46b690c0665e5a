/*
 * Typed access to the parking dialog layout: the cancel and done labels, an hours picker and a
 * minutes picker, a TextView named parkingMinutesDivider, the title, and a nullable
 * MapSettingsViewModel. Every static inflate and bind overload resolves to a ViewDataBinding
 * helper called with the single fragment_dialog_parking layout. Each passes either an explicit
 * component or the default one from DataBindingUtil. The concrete subclass supplies setViewModel.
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
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class FragmentDialogParkingBinding extends ViewDataBinding {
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
   * Bindable property backing getViewModel. It holds whatever setViewModel last stored, which may
   * be null.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * The parameter order is the order in which the subclass hands over entries from its bindings
   * array. The fields are final, so these views are fixed for the binding's life.
   */
  protected FragmentDialogParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Abstract, so the subclass alone decides whether storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated Object component) {
    return ViewDataBinding.<FragmentDialogParkingBinding>inflateInternal(inflater, R.layout.fragment_dialog_parking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated Object component) {
    // Attach is forced to false because there is no parent to attach to.
    return ViewDataBinding.<FragmentDialogParkingBinding>inflateInternal(inflater, R.layout.fragment_dialog_parking, null, false, component);
  }

  public static FragmentDialogParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogParkingBinding bind(@NonNull View view,
      @Deprecated Object component) {
    // The layout id passed here picks which binding class ViewDataBinding builds for the view, so
    // the view must come from fragment_dialog_parking.
    return (FragmentDialogParkingBinding)bind(component, view, R.layout.fragment_dialog_parking);
  }
}
