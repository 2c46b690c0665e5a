/*
 * Holds typed references to the views of the fragment_electric_statuses layout and to the
 * electric-statuses view model they display, and offers static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_electric_statuses, and the result is cast to this abstract type, so callers
 * never name the concrete subclass. The view fields are final and set once in the constructor.
 * mViewModel is the only field here that can change, and only through setViewModel, which the
 * subclass implements.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesViewModel;

/**
 * setViewModel is left abstract; FragmentElectricStatusesBindingImpl implements it by storing the
 * model, setting a dirty bit and requesting a rebind.
 */
public abstract class FragmentElectricStatusesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView batteryHealthLabel;

  @NonNull
  public final LinearLayout batteryHealthLayout;

  @NonNull
  public final AppCompatTextView batteryHealthValue;

  @NonNull
  public final AppCompatTextView batteryValueText;

  /**
   * Fresco image view; the subclass fills it from the vehicle-resources LiveData, not from the
   * electric status.
   */
  @NonNull
  public final SimpleDraweeView carView;

  @NonNull
  public final AppCompatTextView chargingDescription;

  @NonNull
  public final AppCompatImageView chargingIndicator;

  @NonNull
  public final ImageView currentIndicatorIcon;

  @NonNull
  public final LinearLayout currentIndicatorLayout;

  @NonNull
  public final View currentIndicatorPointer;

  @NonNull
  public final AppCompatTextView currentIndicatorText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView gainLabel;

  @NonNull
  public final LinearLayout gainLayout;

  @NonNull
  public final AppCompatTextView gainValue;

  @NonNull
  public final View limitIndicator;

  @NonNull
  public final AppCompatTextView limitText;

  @NonNull
  public final ImageView portIndicatorIcon;

  @NonNull
  public final FrameLayout portIndicatorLayout;

  @NonNull
  public final View portIndicatorPointer;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ConstraintLayout progressContainer;

  /**
   * The subclass passes this guideline, together with the battery value indicator, to
   * setBatteryValueIndicator on every electric-status rebind.
   */
  @NonNull
  public final Guideline progressEndBound;

  @NonNull
  public final ConstraintLayout statusesLayout;

  @NonNull
  public final AppCompatTextView timeToFullLabel;

  @NonNull
  public final LinearLayout timeToFullLayout;

  @NonNull
  public final AppCompatTextView timeToFullValue;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ElectricStatusesViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up, in field order. _localFieldCount is the
   * number of observable slots the base class tracks; the subclass passes 2.
   */
  protected FragmentElectricStatusesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView batteryHealthLabel, LinearLayout batteryHealthLayout,
      AppCompatTextView batteryHealthValue, AppCompatTextView batteryValueText,
      SimpleDraweeView carView, AppCompatTextView chargingDescription,
      AppCompatImageView chargingIndicator, ImageView currentIndicatorIcon,
      LinearLayout currentIndicatorLayout, View currentIndicatorPointer,
      AppCompatTextView currentIndicatorText, Flow flow, AppCompatTextView gainLabel,
      LinearLayout gainLayout, AppCompatTextView gainValue, View limitIndicator,
      AppCompatTextView limitText, ImageView portIndicatorIcon,
      FrameLayout portIndicatorLayout, View portIndicatorPointer, FrameLayout progress,
      ConstraintLayout progressContainer, Guideline progressEndBound,
      ConstraintLayout statusesLayout, AppCompatTextView timeToFullLabel,
      LinearLayout timeToFullLayout, AppCompatTextView timeToFullValue, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryHealthLabel = batteryHealthLabel;
    this.batteryHealthLayout = batteryHealthLayout;
    this.batteryHealthValue = batteryHealthValue;
    this.batteryValueText = batteryValueText;
    this.carView = carView;
    this.chargingDescription = chargingDescription;
    this.chargingIndicator = chargingIndicator;
    this.currentIndicatorIcon = currentIndicatorIcon;
    this.currentIndicatorLayout = currentIndicatorLayout;
    this.currentIndicatorPointer = currentIndicatorPointer;
    this.currentIndicatorText = currentIndicatorText;
    this.flow = flow;
    this.gainLabel = gainLabel;
    this.gainLayout = gainLayout;
    this.gainValue = gainValue;
    this.limitIndicator = limitIndicator;
    this.limitText = limitText;
    this.portIndicatorIcon = portIndicatorIcon;
    this.portIndicatorLayout = portIndicatorLayout;
    this.portIndicatorPointer = portIndicatorPointer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressEndBound = progressEndBound;
    this.statusesLayout = statusesLayout;
    this.timeToFullLabel = timeToFullLabel;
    this.timeToFullLayout = timeToFullLayout;
    this.timeToFullValue = timeToFullValue;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ElectricStatusesViewModel viewModel);

  @Nullable
  public ElectricStatusesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentElectricStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElectricStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds; the type argument only
    // fixes the return type.
    return ViewDataBinding.<FragmentElectricStatusesBinding>inflateInternal(inflater, R.layout.fragment_electric_statuses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElectricStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElectricStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElectricStatusesBinding>inflateInternal(inflater, R.layout.fragment_electric_statuses, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentElectricStatusesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElectricStatusesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast holds only for a view inflated from
    // fragment_electric_statuses.
    return (FragmentElectricStatusesBinding)bind(component, view, R.layout.fragment_electric_statuses);
  }
}
