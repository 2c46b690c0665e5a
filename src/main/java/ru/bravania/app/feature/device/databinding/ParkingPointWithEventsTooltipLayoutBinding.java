/*
 * Abstract binding type for the parking-point-with-events tooltip layout, with no view fields or
 * variables of its own. Static inflate overloads build the view from
 * R.layout.parking_point_with_events_tooltip_layout. bind overloads wrap a view already inflated
 * from that layout. The variants that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so there are only two real code paths:
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class ParkingPointWithEventsTooltipLayoutBinding extends ViewDataBinding {
  protected ParkingPointWithEventsTooltipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ParkingPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated four-argument overload
    // return the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ParkingPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.parking_point_with_events_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ParkingPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.parking_point_with_events_tooltip_layout, null, false, component);
  }

  public static ParkingPointWithEventsTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParkingPointWithEventsTooltipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what selects the binding class for the view. The cast assumes
    // the view came from this layout.
    return (ParkingPointWithEventsTooltipLayoutBinding)bind(component, view, R.layout.parking_point_with_events_tooltip_layout);
  }
}
