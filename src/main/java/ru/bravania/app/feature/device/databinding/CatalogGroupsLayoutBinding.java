/*
 * Declares the binding for the catalog groups screen, which exposes the button container, the
 * groups list and the toolbar, and holds a VehiclesViewModel and a MarketViewModel. Both setters
 * are left to the implementation, which marks itself dirty, while the getters return the protected
 * fields. Static inflate and bind create instances from R.layout.catalog_groups_layout, and the
 * shorter overloads use DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.MarketViewModel;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class CatalogGroupsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Either model may be null, and the getters return whatever the setter last stored.
   */
  @Bindable
  protected VehiclesViewModel mVehiclesViewModel;

  @Bindable
  protected MarketViewModel mMarketViewModel;

  /**
   * The views must already be located and cast by the caller. _localFieldCount gives the number of
   * observed fields the subclass tracks.
   */
  protected CatalogGroupsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, RecyclerView groupsRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.groupsRecyclerView = groupsRecyclerView;
    this.toolbar = toolbar;
  }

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
  public static CatalogGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<CatalogGroupsLayoutBinding>inflateInternal(inflater, R.layout.catalog_groups_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<CatalogGroupsLayoutBinding>inflateInternal(inflater, R.layout.catalog_groups_layout, null, false, component);
  }

  public static CatalogGroupsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogGroupsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding class, which is what makes the cast hold.
    return (CatalogGroupsLayoutBinding)bind(component, view, R.layout.catalog_groups_layout);
  }
}
