/*
 * Declares the typed handle for the map settings layout. It holds public final fields for the
 * toolbar, section titles, setting rows, phone-location switch and track colour layout, plus two
 * bindable view models, one for map settings and one for speed limits. Instances come from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding. Any instance must
 * be a subclass that implements the two abstract setters.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel;

/**
 * Every view field is assigned exactly once in the constructor; the class adds no binding logic of
 * its own beyond storage and factories.
 */
public abstract class FragmentMapSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboveAverageSpeed;

  @NonNull
  public final ConstraintLayout aboveAverageLayout;

  @NonNull
  public final AppCompatTextView carStop;

  @NonNull
  public final ConstraintLayout carStopLayout;

  @NonNull
  public final AppCompatTextView journeySectionTitle;

  @NonNull
  public final AppCompatTextView mapLayer;

  @NonNull
  public final ConstraintLayout mapLayerLayout;

  @NonNull
  public final AppCompatTextView mapSectionTitle;

  @NonNull
  public final AppCompatTextView mapType;

  @NonNull
  public final ConstraintLayout mapTypeLayout;

  @NonNull
  public final AppCompatTextView overSpeed;

  @NonNull
  public final ConstraintLayout overSpeedLayout;

  @NonNull
  public final AppCompatTextView parking;

  @NonNull
  public final ConstraintLayout parkingLayout;

  @NonNull
  public final AppCompatTextView phoneLocationDescr;

  @NonNull
  public final ConstraintLayout phoneLocationLayout;

  @NonNull
  public final SwitchCompat phoneLocationSwitch;

  @NonNull
  public final AppCompatTextView phoneLocationTitle;

  @NonNull
  public final AppCompatTextView speedInfo;

  @NonNull
  public final AppCompatTextView speedSectionTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trackColorLayout;

  @NonNull
  public final AppCompatTextView trackInfo;

  /**
   * The getters read these two fields; the abstract setters leave assigning them to the subclass.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  @Bindable
  protected SpeedLimitViewModel mSpeedLimitViewModel;

  /**
   * Parameters are not in field order (aboveAverageLayout comes before aboveAverageSpeed), so a
   * subclass must pass views in this list's order; each one is then stored by name.
   */
  protected FragmentMapSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboveAverageLayout, AppCompatTextView aboveAverageSpeed,
      AppCompatTextView carStop, ConstraintLayout carStopLayout, AppCompatTextView journeySectionTitle,
      AppCompatTextView mapLayer, ConstraintLayout mapLayerLayout, AppCompatTextView mapSectionTitle,
      AppCompatTextView mapType, ConstraintLayout mapTypeLayout, AppCompatTextView overSpeed,
      ConstraintLayout overSpeedLayout, AppCompatTextView parking, ConstraintLayout parkingLayout,
      AppCompatTextView phoneLocationDescr, ConstraintLayout phoneLocationLayout,
      SwitchCompat phoneLocationSwitch, AppCompatTextView phoneLocationTitle,
      AppCompatTextView speedInfo, AppCompatTextView speedSectionTitle, Toolbar toolbar,
      LinearLayout trackColorLayout, AppCompatTextView trackInfo) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveAverageSpeed = aboveAverageSpeed;
    this.aboveAverageLayout = aboveAverageLayout;
    this.carStop = carStop;
    this.carStopLayout = carStopLayout;
    this.journeySectionTitle = journeySectionTitle;
    this.mapLayer = mapLayer;
    this.mapLayerLayout = mapLayerLayout;
    this.mapSectionTitle = mapSectionTitle;
    this.mapType = mapType;
    this.mapTypeLayout = mapTypeLayout;
    this.overSpeed = overSpeed;
    this.overSpeedLayout = overSpeedLayout;
    this.parking = parking;
    this.parkingLayout = parkingLayout;
    this.phoneLocationDescr = phoneLocationDescr;
    this.phoneLocationLayout = phoneLocationLayout;
    this.phoneLocationSwitch = phoneLocationSwitch;
    this.phoneLocationTitle = phoneLocationTitle;
    this.speedInfo = speedInfo;
    this.speedSectionTitle = speedSectionTitle;
    this.toolbar = toolbar;
    this.trackColorLayout = trackColorLayout;
    this.trackInfo = trackInfo;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSpeedLimitViewModel(@Nullable SpeedLimitViewModel speedLimitViewModel);

  @Nullable
  public SpeedLimitViewModel getSpeedLimitViewModel() {
    return mSpeedLimitViewModel;
  }

  @NonNull
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_map_settings and returns its binding cast to this type.
    return ViewDataBinding.<FragmentMapSettingsBinding>inflateInternal(inflater, R.layout.fragment_map_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMapSettingsBinding>inflateInternal(inflater, R.layout.fragment_map_settings, null, false, component);
  }

  public static FragmentMapSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentMapSettingsBinding)bind(component, view, R.layout.fragment_map_settings);
  }
}
