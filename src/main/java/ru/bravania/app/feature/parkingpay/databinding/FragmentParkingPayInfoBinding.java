/*
 * Gives typed access to the views of the fragment_parking_pay_info layout and holds the
 * ParkingPayInfoViewModel they are bound to. The constructor only stores the view references it is
 * handed. Locating those views, pushing view-model values into them and implementing setViewModel
 * is left to a concrete subclass such as FragmentParkingPayInfoBindingImpl. Every inflate and bind
 * overload ends in a ViewDataBinding call with this layout's resource id, so the cast on each
 * result depends on that layout producing this binding type. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel;

public abstract class FragmentParkingPayInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addCarInfo;

  @NonNull
  public final AppCompatTextView addCarInfoDesc;

  @NonNull
  public final ConstraintLayout addCarInfoLayout;

  @NonNull
  public final AppCompatSpinner carCategory;

  @NonNull
  public final TextInputLayout carNumber;

  @NonNull
  public final TextInputEditText carNumberEt;

  @NonNull
  public final MaterialButton linkCard;

  @NonNull
  public final AppCompatTextView linkCardInfo;

  @NonNull
  public final ConstraintLayout linkCardLayout;

  @NonNull
  public final AppCompatImageView parkingPayImageBackground;

  @NonNull
  public final AppCompatImageView parkingPayImageForeground;

  @NonNull
  public final AppCompatTextView parkingPayInfoDesc;

  @NonNull
  public final AppCompatTextView parkingPayInfoTitle;

  @NonNull
  public final AppCompatTextView policy;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The bound view model. It is null until setViewModel runs, and getViewModel returns it as is.
   * The subclass reads it when binding values and when forwarding view events.
   */
  @Bindable
  protected ParkingPayInfoViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable slots the
   * subclass may register; the Impl passes 4. Each view argument is stored unchanged in the
   * matching final field, so callers must pass them in exactly this declared order.
   */
  protected FragmentParkingPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addCarInfo, AppCompatTextView addCarInfoDesc,
      ConstraintLayout addCarInfoLayout, AppCompatSpinner carCategory, TextInputLayout carNumber,
      TextInputEditText carNumberEt, MaterialButton linkCard, AppCompatTextView linkCardInfo,
      ConstraintLayout linkCardLayout, AppCompatImageView parkingPayImageBackground,
      AppCompatImageView parkingPayImageForeground, AppCompatTextView parkingPayInfoDesc,
      AppCompatTextView parkingPayInfoTitle, AppCompatTextView policy,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCarInfo = addCarInfo;
    this.addCarInfoDesc = addCarInfoDesc;
    this.addCarInfoLayout = addCarInfoLayout;
    this.carCategory = carCategory;
    this.carNumber = carNumber;
    this.carNumberEt = carNumberEt;
    this.linkCard = linkCard;
    this.linkCardInfo = linkCardInfo;
    this.linkCardLayout = linkCardLayout;
    this.parkingPayImageBackground = parkingPayImageBackground;
    this.parkingPayImageForeground = parkingPayImageForeground;
    this.parkingPayInfoDesc = parkingPayInfoDesc;
    this.parkingPayInfoTitle = parkingPayInfoTitle;
    this.policy = policy;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model and schedules a rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ParkingPayInfoViewModel viewModel);

  @Nullable
  public ParkingPayInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the optional parent only supplies layout parameters to the inflated
   * root.
   */
  @NonNull
  public static FragmentParkingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentParkingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentParkingPayInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentParkingPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentParkingPayInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_info, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentParkingPayInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParkingPayInfoBinding)bind(component, view, R.layout.fragment_parking_pay_info);
  }
}
