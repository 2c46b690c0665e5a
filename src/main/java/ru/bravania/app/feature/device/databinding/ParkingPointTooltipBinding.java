/*
 * Abstract binding type for the parking point tooltip layout, with no child view fields of its
 * own. Its static methods either inflate R.layout.parking_point_tooltip or bind a view already
 * built from it, and return an instance of this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Every path therefore ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ParkingPointTooltipBinding extends ViewDataBinding {
  protected ParkingPointTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ParkingPointTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingPointTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParkingPointTooltipBinding>inflateInternal(inflater, R.layout.parking_point_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingPointTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingPointTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no layout params from a parent and is attached
    // to nothing.
    return ViewDataBinding.<ParkingPointTooltipBinding>inflateInternal(inflater, R.layout.parking_point_tooltip, null, false, component);
  }

  public static ParkingPointTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParkingPointTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type. A view from another layout should not be passed here.
    return (ParkingPointTooltipBinding)bind(component, view, R.layout.parking_point_tooltip);
  }
}
