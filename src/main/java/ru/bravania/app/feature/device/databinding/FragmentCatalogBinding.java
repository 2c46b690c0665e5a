/*
 * Declares the binding for the catalog fragment layout. It exposes two included layout bindings as
 * final fields and holds two bindable view model references, leaving their setters to a subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_catalog. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.MarketViewModel;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final CatalogCharacteristicsLayoutBinding characteristicsLayout;

  @NonNull
  public final CatalogGroupsLayoutBinding groupLayout;

  @Bindable
  protected VehiclesViewModel mVehiclesViewModel;

  @Bindable
  protected MarketViewModel mMarketViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The two included
   * bindings arrive already resolved from the view tree.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CatalogCharacteristicsLayoutBinding characteristicsLayout,
      CatalogGroupsLayoutBinding groupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characteristicsLayout = characteristicsLayout;
    this.groupLayout = groupLayout;
  }

  /**
   * Abstract so that the subclass can set its own dirty bit and schedule a rebind when the
   * reference changes.
   */
  public abstract void setVehiclesViewModel(@Nullable VehiclesViewModel vehiclesViewModel);

  @Nullable
  public VehiclesViewModel getVehiclesViewModel() {
    return mVehiclesViewModel;
  }

  public abstract void setMarketViewModel(@Nullable MarketViewModel marketViewModel);

  @Nullable
  public MarketViewModel getMarketViewModel() {
    return mMarketViewModel;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  /**
   * Inflates detached: inflateInternal receives a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_catalog, which is why that layout id is
   * passed to bind.
   */
  @Deprecated
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}
