/*
 * Gives typed access to the views of the smart comfort settings screen layout, plus a bindable
 * slot for its view model. A fragment obtains an instance through one of the static inflate
 * methods, or through bind if the view already exists. It then hands the instance a view model
 * through setViewModel, which a concrete subclass implements. The view fields are final and filled
 * once, in the constructor. The included option rows appear as nested bindings instead of raw
 * views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortSettingsViewModel;

public abstract class FragmentSmartComfortBinding extends ViewDataBinding {
  @NonNull
  public final AdapterSmartComfortOptionItemBinding auto;

  @NonNull
  public final ConstraintLayout cabin;

  @NonNull
  public final SimpleDraweeView cabinIcon;

  @NonNull
  public final AppCompatTextView cabinValue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView dateTimeView;

  @NonNull
  public final ConstraintLayout engine;

  @NonNull
  public final SimpleDraweeView engineIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatTextView indicatorValue;

  @NonNull
  public final AppCompatImageButton minus;

  @NonNull
  public final AdapterSmartComfortOptionItemBinding mirrors;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final AppCompatTextView offlineReasonView;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final AppCompatImageButton plus;

  @NonNull
  public final AppCompatImageView salon;

  @NonNull
  public final AdapterSmartComfortOptionItemBinding seat1;

  @NonNull
  public final AdapterSmartComfortOptionItemBinding seat2;

  @NonNull
  public final AdapterSmartComfortOptionItemBinding steeringWheel;

  @NonNull
  public final ConstraintLayout temp;

  @NonNull
  public final LinearLayout tempContainer;

  @NonNull
  public final MaterialButton toggleSmartComfort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView vScroll;

  /**
   * Read through getViewModel; only the subclass's setViewModel writes it, so it stays null until
   * that runs.
   */
  @Bindable
  protected SmartComfortSettingsViewModel mViewModel;

  protected FragmentSmartComfortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterSmartComfortOptionItemBinding auto, ConstraintLayout cabin, SimpleDraweeView cabinIcon,
      AppCompatTextView cabinValue, ConstraintLayout constraintLayout, FrameLayout container,
      AppCompatTextView dateTimeView, ConstraintLayout engine, SimpleDraweeView engineIcon,
      Guideline guideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, AppCompatTextView indicatorValue, AppCompatImageButton minus,
      AdapterSmartComfortOptionItemBinding mirrors, AppCompatTextView name,
      LinearLayout offlineLayout, AppCompatTextView offlineReasonView, SwitchCompat optionSwitch,
      AppCompatImageButton plus, AppCompatImageView salon, AdapterSmartComfortOptionItemBinding seat1,
      AdapterSmartComfortOptionItemBinding seat2, AdapterSmartComfortOptionItemBinding steeringWheel,
      ConstraintLayout temp, LinearLayout tempContainer, MaterialButton toggleSmartComfort,
      Toolbar toolbar, ScrollView vScroll) {
    // The local field count is passed up so the base class can size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.auto = auto;
    this.cabin = cabin;
    this.cabinIcon = cabinIcon;
    this.cabinValue = cabinValue;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.dateTimeView = dateTimeView;
    this.engine = engine;
    this.engineIcon = engineIcon;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.indicatorValue = indicatorValue;
    this.minus = minus;
    this.mirrors = mirrors;
    this.name = name;
    this.offlineLayout = offlineLayout;
    this.offlineReasonView = offlineReasonView;
    this.optionSwitch = optionSwitch;
    this.plus = plus;
    this.salon = salon;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.steeringWheel = steeringWheel;
    this.temp = temp;
    this.tempContainer = tempContainer;
    this.toggleSmartComfort = toggleSmartComfort;
    this.toolbar = toolbar;
    this.vScroll = vScroll;
  }

  /**
   * Abstract here: storing the model and scheduling the refresh of the views is left to the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable SmartComfortSettingsViewModel viewModel);

  /**
   * Returns the last model given to setViewModel, or null if none has been set yet.
   */
  @Nullable
  public SmartComfortSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the library's default binding component, so
   * callers rarely need the deprecated form.
   */
  @NonNull
  public static FragmentSmartComfortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartComfortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with R.layout.fragment_smart_comfort; attachToRoot decides
    // whether the new hierarchy is added to root.
    return ViewDataBinding.<FragmentSmartComfortBinding>inflateInternal(inflater, R.layout.fragment_smart_comfort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to the
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSmartComfortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartComfortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartComfortBinding>inflateInternal(inflater, R.layout.fragment_smart_comfort, null, false, component);
  }

  /**
   * Use this when the view was already inflated from fragment_smart_comfort, for example by the
   * fragment's own inflate call, instead of inflating again.
   */
  public static FragmentSmartComfortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartComfortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartComfortBinding)bind(component, view, R.layout.fragment_smart_comfort);
  }
}
