/*
 * Declares the view fields and the view-model slot for the parking session timer layout, plus
 * static factories. The inflate overloads create the layout together with its binding, bind wraps
 * a view that is already inflated, and a subclass supplies setViewModel.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutParkingSessionTimerBinding extends ViewDataBinding {

    /**
     * The bar whose progress value and indeterminate mode follow the session timer.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView timer;

    @NonNull
    public final ConstraintLayout timerLayout;

    @NonNull
    public final AppCompatTextView until;

    /**
     * Kept in the base class so getViewModel works for any subclass. The subclass's setViewModel
     * writes it and schedules a rebind; it stays null until then.
     */
    @Bindable
    protected ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel mViewModel;

  protected LayoutParkingSessionTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress
        , AppCompatTextView timer
        , ConstraintLayout timerLayout
        , AppCompatTextView until
        ) {
    // _localFieldCount tells the base class how many slots to reserve for LiveData registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.until = until;
  }

  public abstract void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel);

    @Nullable
    public ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static LayoutParkingSessionTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The new root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParkingSessionTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParkingSessionTimerBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_timer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutParkingSessionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParkingSessionTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root element are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<LayoutParkingSessionTimerBinding>inflateInternal(inflater, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_timer, null, false, component);
  }

  public static LayoutParkingSessionTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutParkingSessionTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // layout_parking_session_timer.
    return (LayoutParkingSessionTimerBinding)bind(component, view, ru.bravania.app.feature.parkingpay.R.layout.layout_parking_session_timer);
  }
}
