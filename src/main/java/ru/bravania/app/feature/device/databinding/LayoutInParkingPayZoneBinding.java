/*
 * Gives typed access to R.layout.layout_in_parking_pay_zone: an icon, a MaterialButton and a text
 * view, plus a ParkingPayIndicationViewModel variable. The variable's setter is abstract and left
 * to a subclass, while the getter returns the stored field. All inflate and bind overloads reach
 * ViewDataBinding with this layout id, and the short forms pass
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind, then set the view model to fill
 * the text and enable click handling.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.ParkingPayIndicationViewModel;
import ru.bravania.app.feature.device.R;

@SuppressWarnings("unused")
public abstract class LayoutInParkingPayZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * The subclass in this document writes both this button's label and its click listener.
   */
  @NonNull
  public final MaterialButton parkingPayButton;

  @NonNull
  public final AppCompatTextView text;

  @Bindable
  protected ParkingPayIndicationViewModel mViewModel;

  /**
   * The icon, button and text parameters must be passed in this order; the subclass takes them
   * from bindings indices 3, 2 and 1.
   */
  protected LayoutInParkingPayZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, MaterialButton parkingPayButton,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.parkingPayButton = parkingPayButton;
    this.text = text;
  }

  /**
   * Abstract so a subclass can pair storing the value with scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable ParkingPayIndicationViewModel viewModel);

  @Nullable
  public ParkingPayIndicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutInParkingPayZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached tree; root then only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutInParkingPayZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInParkingPayZoneBinding>inflateInternal(inflater, R.layout.layout_in_parking_pay_zone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInParkingPayZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutInParkingPayZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller places the returned root view itself.
    return ViewDataBinding.<LayoutInParkingPayZoneBinding>inflateInternal(inflater, R.layout.layout_in_parking_pay_zone, null, false, component);
  }

  @NonNull
  public static LayoutInParkingPayZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutInParkingPayZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_in_parking_pay_zone.
    return (LayoutInParkingPayZoneBinding)bind(component, view, R.layout.layout_in_parking_pay_zone);
  }
}
