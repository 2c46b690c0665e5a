/*
 * Declares the binding for the fragment_car_indication_telemetry layout. It keeps that layout's
 * RecyclerView and TelemetryContainerView. It also stores a TelemetryViewModel and a
 * DeviceFeatureViewModel that a subclass sets through the two abstract setters. The static inflate
 * and bind methods fix the layout id, and the short overloads supply DataBindingUtil's default
 * component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.TelemetryContainerView;
import ru.bravania.app.feature.device.control.model.TelemetryViewModel;

public abstract class FragmentCarIndicationTelemetryBinding extends ViewDataBinding {
  
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TelemetryContainerView telemetryContainer;
  
    /**
     * Both models are stored by subclass setters, and Java gives them the value null before that.
     * The getters return the field with no side effect.
     */
    @Bindable
    protected DeviceFeatureViewModel mFeatureViewModel;
  
    @Bindable
    protected TelemetryViewModel mViewModel;

    /**
     * The two views have different types, so passing them in swapped order does not compile.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentCarIndicationTelemetryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TelemetryContainerView telemetryContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.telemetryContainer = telemetryContainer;
    }

  public abstract void setViewModel(@Nullable TelemetryViewModel viewModel);

  @Nullable
  public DeviceFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable DeviceFeatureViewModel featureViewModel);

  @Nullable
  public TelemetryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. With a null root and false,
   * the view comes back detached.
   */
  @NonNull
  public static FragmentCarIndicationTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarIndicationTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarIndicationTelemetryBinding>inflateInternal(inflater, R.layout.fragment_car_indication_telemetry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarIndicationTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarIndicationTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params and must be attached by the
    // caller.
    return ViewDataBinding.<FragmentCarIndicationTelemetryBinding>inflateInternal(inflater, R.layout.fragment_car_indication_telemetry, null, false, component);
  }

  /**
   * The view should be the root of a fragment_car_indication_telemetry layout. An existing binding
   * stored on that view is returned instead of a new one.
   */
  public static FragmentCarIndicationTelemetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIndicationTelemetryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCarIndicationTelemetryBinding)bind(component, view, R.layout.fragment_car_indication_telemetry);
  }
}
