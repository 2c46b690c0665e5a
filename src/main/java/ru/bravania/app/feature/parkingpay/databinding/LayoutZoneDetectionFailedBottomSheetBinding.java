/*
 * Gives typed access to the bottom sheet shown when zone detection fails: a retry button, a text
 * view, the container and a ParkingPayMapViewModel variable. The static inflate and bind methods
 * build it from the zone-detection-failed layout through ViewDataBinding. The overloads without a
 * component argument pass the default component, and a subclass implements setViewModel and the
 * binding logic.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;

public abstract class LayoutZoneDetectionFailedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ConstraintLayout zoneDetectionFailed;

  /**
   * getViewModel returns this field; the abstract setViewModel is what assigns it.
   */
  @Bindable
  protected ParkingPayMapViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The three views are fixed for the
   * binding's life.
   */
  protected LayoutZoneDetectionFailedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton retry, AppCompatTextView text,
      ConstraintLayout zoneDetectionFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retry = retry;
    this.text = text;
    this.zoneDetectionFailed = zoneDetectionFailed;
  }

  /**
   * Callers pass the model here; reading it back goes through getViewModel.
   */
  public abstract void setViewModel(@Nullable ParkingPayMapViewModel viewModel);

  @Nullable
  public ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutZoneDetectionFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneDetectionFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZoneDetectionFailedBottomSheetBinding>inflateInternal(inflater, R.layout.layout_zone_detection_failed_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZoneDetectionFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneDetectionFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutZoneDetectionFailedBottomSheetBinding>inflateInternal(inflater, R.layout.layout_zone_detection_failed_bottom_sheet, null, false, component);
  }

  @NonNull
  public static LayoutZoneDetectionFailedBottomSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneDetectionFailedBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets bind pick this type, so the cast holds for views of this layout.
    return (LayoutZoneDetectionFailedBottomSheetBinding)bind(component, view, R.layout.layout_zone_detection_failed_bottom_sheet);
  }
}
