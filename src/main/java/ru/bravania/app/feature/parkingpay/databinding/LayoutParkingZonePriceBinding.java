/*
 * Declares the binding for the zone price layout. It exposes the MaterialCardView root and the
 * price text view, and offers static factories to inflate the layout or bind an existing view. It
 * declares no variables. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which resolve layout_parking_zone_price.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class LayoutParkingZonePriceBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView price;

  // init
  protected LayoutParkingZonePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      AppCompatTextView price) {
    // The local field count is passed straight through; the subclass passes 0, since nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.price = price;
  }
  @NonNull
  public static LayoutParkingZonePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZonePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingZonePriceBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone_price, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutParkingZonePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZonePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned view itself.
    return ViewDataBinding.<LayoutParkingZonePriceBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone_price, null, false, component);
  }
  @NonNull
  public static LayoutParkingZonePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutParkingZonePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from layout_parking_zone_price.
    return (LayoutParkingZonePriceBinding)bind(component, view, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_zone_price);
  }
}
