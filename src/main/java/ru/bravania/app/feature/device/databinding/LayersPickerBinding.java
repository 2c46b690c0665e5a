/*
 * Holds typed references to the views of the layers_picker layout: a hide button, a section title,
 * and two rows, traffic and parkings, each with an icon, a title, a container and a SwitchCompat.
 * A MapSettingsViewModel and a MapViewModel are passed in through abstract setters that
 * LayersPickerBindingImpl implements, and are read back through getters. All the static inflate
 * and bind factories end up in ViewDataBinding with R.layout.layers_picker.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapViewModel;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class LayersPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton hideLayers;

  @NonNull
  public final LinearLayout layersPicker;

  @NonNull
  public final AppCompatTextView mapSectionTitle;

  @NonNull
  public final ImageView parkingsIcon;

  @NonNull
  public final ConstraintLayout parkingsLayout;

  @NonNull
  public final SwitchCompat parkingsSwitch;

  @NonNull
  public final AppCompatTextView parkingsTitle;

  @NonNull
  public final ImageView trafficIcon;

  @NonNull
  public final ConstraintLayout trafficLayout;

  @NonNull
  public final SwitchCompat trafficSwitch;

  @NonNull
  public final AppCompatTextView trafficTitle;

  @Bindable
  protected MapSettingsViewModel mMapSettingsViewModel;

  @Bindable
  protected MapViewModel mViewModel;

  /**
   * Views are passed in field order. LayersPickerBindingImpl takes each one from its bindings
   * array by index, so the order here and the indices there must stay aligned.
   */
  protected LayersPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton hideLayers, LinearLayout layersPicker, AppCompatTextView mapSectionTitle,
      ImageView parkingsIcon, ConstraintLayout parkingsLayout, SwitchCompat parkingsSwitch,
      AppCompatTextView parkingsTitle, ImageView trafficIcon, ConstraintLayout trafficLayout,
      SwitchCompat trafficSwitch, AppCompatTextView trafficTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideLayers = hideLayers;
    this.layersPicker = layersPicker;
    this.mapSectionTitle = mapSectionTitle;
    this.parkingsIcon = parkingsIcon;
    this.parkingsLayout = parkingsLayout;
    this.parkingsSwitch = parkingsSwitch;
    this.parkingsTitle = parkingsTitle;
    this.trafficIcon = trafficIcon;
    this.trafficLayout = trafficLayout;
    this.trafficSwitch = trafficSwitch;
    this.trafficTitle = trafficTitle;
  }

  /**
   * In LayersPickerBindingImpl this marks the settings model dirty and schedules a rebind, so both
   * switches then follow the new model's LiveData.
   */
  public abstract void setMapSettingsViewModel(@Nullable MapSettingsViewModel mapSettingsViewModel);

  /**
   * Returns null until a settings model has been set.
   */
  @Nullable
  public MapSettingsViewModel getMapSettingsViewModel() {
    return mMapSettingsViewModel;
  }

  /**
   * The implementation only stores this reference and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with a non-null root and attachToRoot false, root
   * only provides layout parameters.
   */
  @NonNull
  public static LayersPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the overload that actually inflates R.layout.layers_picker; the others reach it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static LayersPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayersPickerBinding>inflateInternal(inflater, R.layout.layers_picker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root to a container.
   */
  @NonNull
  public static LayersPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayersPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayersPickerBinding>inflateInternal(inflater, R.layout.layers_picker, null, false, component);
  }

  /**
   * Binds a view already inflated from layers_picker rather than inflating a new one.
   */
  public static LayersPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayersPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayersPickerBinding)bind(component, view, R.layout.layers_picker);
  }
}
