/*
 * Gives typed access to the session-prolong bottom sheet's views and its ParkingPayMapViewModel
 * variable. The public final fields hold the address and early-finish texts, the button container,
 * the included total-price binding and the prolong, minus and plus buttons. Static inflate and
 * bind methods create an instance for the session-prolong layout through ViewDataBinding. A
 * subclass supplies setViewModel and the logic that pushes model values into the views.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;

public abstract class LayoutSessionProlongBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView earlyFinish;

  @NonNull
  public final ConstraintLayout parkingProlongButtons;

  /**
   * This is the binding of the included total-price layout, not a plain view. The subclass hands
   * it the same view model and runs its bindings together with this one.
   */
  @NonNull
  public final LayoutParkingSessionTotalPriceBinding price;

  @NonNull
  public final MaterialButton prolong;

  @NonNull
  public final AppCompatImageButton prolongMinusOneHour;

  @NonNull
  public final AppCompatImageButton prolongPlusOneHour;

  /**
   * getViewModel reads this field; the subclass's setViewModel writes it.
   */
  @Bindable
  protected ParkingPayMapViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers. The view fields are
   * assigned once here and never change for the binding's life.
   */
  protected LayoutSessionProlongBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView address, AppCompatTextView earlyFinish,
      ConstraintLayout parkingProlongButtons, LayoutParkingSessionTotalPriceBinding price,
      MaterialButton prolong, AppCompatImageButton prolongMinusOneHour,
      AppCompatImageButton prolongPlusOneHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.earlyFinish = earlyFinish;
    this.parkingProlongButtons = parkingProlongButtons;
    this.price = price;
    this.prolong = prolong;
    this.prolongMinusOneHour = prolongMinusOneHour;
    this.prolongPlusOneHour = prolongPlusOneHour;
  }

  /**
   * Implementations store the model and schedule a rebind; they do not update the views at once.
   */
  public abstract void setViewModel(@Nullable ParkingPayMapViewModel viewModel);

  @Nullable
  public ParkingPayMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static LayoutSessionProlongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionProlongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, always with the session-prolong
    // layout id.
    return ViewDataBinding.<LayoutSessionProlongBottomSheetBinding>inflateInternal(inflater, R.layout.layout_session_prolong_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionProlongBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionProlongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<LayoutSessionProlongBottomSheetBinding>inflateInternal(inflater, R.layout.layout_session_prolong_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static LayoutSessionProlongBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionProlongBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to bind selects this binding type, which is why the cast holds for
    // views of this layout.
    return (LayoutSessionProlongBottomSheetBinding)bind(component, view, R.layout.layout_session_prolong_bottom_sheet);
  }
}
