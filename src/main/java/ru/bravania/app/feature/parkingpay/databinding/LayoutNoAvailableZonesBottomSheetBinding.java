/*
 * Declares the binding for the no-available-zones bottom sheet layout, whose only exposed view is
 * the ConstraintLayout noAvailableZones. It has no bindable variables, and its static factories
 * inflate or bind R.layout.layout_no_available_zones_bottom_sheet, with the short overloads
 * supplying DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;

public abstract class LayoutNoAvailableZonesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noAvailableZones;

  /**
   * Subclasses pass the mapped root view as noAvailableZones, and _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected LayoutNoAvailableZonesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noAvailableZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noAvailableZones = noAvailableZones;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LayoutNoAvailableZonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoAvailableZonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoAvailableZonesBottomSheetBinding>inflateInternal(inflater, R.layout.layout_no_available_zones_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static LayoutNoAvailableZonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; it passes null and false for the parent and
   * attachment.
   */
  @Deprecated
  @NonNull
  public static LayoutNoAvailableZonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNoAvailableZonesBottomSheetBinding>inflateInternal(inflater, R.layout.layout_no_available_zones_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static LayoutNoAvailableZonesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoAvailableZonesBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNoAvailableZonesBottomSheetBinding)bind(component, view, R.layout.layout_no_available_zones_bottom_sheet);
  }
}
