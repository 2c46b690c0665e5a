/*
 * Holds typed references to the views of the measure-unit screen layout and the view model bound
 * to it. The static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_measure_unit. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated ones. A concrete
 * subclass resolves the views, passes them to the constructor, and implements setViewModel.
 * Callers then read the public view fields and call setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.AlertImageView;
import ru.bravania.app.feature.device.settings.units.MeasureUnitViewModel;

/**
 * Every view field is final and set once in the constructor from the views the subclass resolved,
 * so each one points straight into the inflated hierarchy for the life of the binding.
 */
public abstract class FragmentMeasureUnitBinding extends ViewDataBinding {
  @NonNull
  public final TextView converterDescription;

  @NonNull
  public final ConstraintLayout converterLayout;

  @NonNull
  public final SwitchCompat converterSwitch;

  @NonNull
  public final AppCompatTextView converterTitle;

  @NonNull
  public final TextView currentUnit;

  @NonNull
  public final AlertImageView indicatorImage;

  @NonNull
  public final AppCompatTextView indicatorUnit;

  @NonNull
  public final AppCompatTextView indicatorValue;

  @NonNull
  public final ConstraintLayout mileageLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout unitLayout;

  @NonNull
  public final AppCompatTextView unitTitle;

  @NonNull
  public final View view;

  /**
   * It is protected so the subclass's setViewModel can store it. getViewModel returns null until a
   * model has been set.
   */
  @Bindable
  protected MeasureUnitViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The shown subclass
   * passes 3, one for each LiveData it watches.
   */
  protected FragmentMeasureUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView converterDescription, ConstraintLayout converterLayout, SwitchCompat converterSwitch,
      AppCompatTextView converterTitle, TextView currentUnit, AlertImageView indicatorImage,
      AppCompatTextView indicatorUnit, AppCompatTextView indicatorValue,
      ConstraintLayout mileageLayout, Toolbar toolbar, ConstraintLayout unitLayout,
      AppCompatTextView unitTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.converterDescription = converterDescription;
    this.converterLayout = converterLayout;
    this.converterSwitch = converterSwitch;
    this.converterTitle = converterTitle;
    this.currentUnit = currentUnit;
    this.indicatorImage = indicatorImage;
    this.indicatorUnit = indicatorUnit;
    this.indicatorValue = indicatorValue;
    this.mileageLayout = mileageLayout;
    this.toolbar = toolbar;
    this.unitLayout = unitLayout;
    this.unitTitle = unitTitle;
    this.view = view;
  }

  /**
   * In the shown subclass, setting the model also marks its LiveData reads dirty and requests a
   * rebind, so views refresh on the next frame rather than immediately.
   */
  public abstract void setViewModel(@Nullable MeasureUnitViewModel viewModel);

  @Nullable
  public MeasureUnitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasureUnitBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_measure_unit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeasureUnitBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureUnitBinding>inflateInternal(inflater, R.layout.fragment_measure_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and attachToRoot false, so the
    // returned root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_measure_unit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeasureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureUnitBinding>inflateInternal(inflater, R.layout.fragment_measure_unit, null, false, component);
  }

  public static FragmentMeasureUnitBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_measure_unit. The cast in the overload below
    // relies on that layout id matching.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMeasureUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeasureUnitBinding)bind(component, view, R.layout.fragment_measure_unit);
  }
}
