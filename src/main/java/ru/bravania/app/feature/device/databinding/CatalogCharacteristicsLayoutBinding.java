/*
 * Declares the binding for the catalog characteristics screen, which exposes seven views of that
 * layout as final fields and holds one VehiclesViewModel variable. The subclass constructor hands
 * in views that are already located and cast. setVehiclesViewModel is left to the implementation,
 * which marks the binding dirty. The static inflate and bind methods create an instance from
 * R.layout.catalog_characteristics_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModel;

public abstract class CatalogCharacteristicsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RecyclerView characteristicsRecyclerView;

  @NonNull
  public final Toolbar characteristicsToolbar;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final Button manualDownload;

  @NonNull
  public final SimpleDraweeView previewVehicle;

  @NonNull
  public final Button selectVehicle;

  /**
   * Backing field for the bindable vehiclesViewModel variable. It may be null, and the getter
   * below returns it unchanged.
   */
  @Bindable
  protected VehiclesViewModel mVehiclesViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments must
   * already be cast to the listed types and are stored as given.
   */
  protected CatalogCharacteristicsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonLayout, RecyclerView characteristicsRecyclerView,
      Toolbar characteristicsToolbar, AppCompatTextView disclaimer, Button manualDownload,
      SimpleDraweeView previewVehicle, Button selectVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.characteristicsRecyclerView = characteristicsRecyclerView;
    this.characteristicsToolbar = characteristicsToolbar;
    this.disclaimer = disclaimer;
    this.manualDownload = manualDownload;
    this.previewVehicle = previewVehicle;
    this.selectVehicle = selectVehicle;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setVehiclesViewModel(@Nullable VehiclesViewModel vehiclesViewModel);

  @Nullable
  public VehiclesViewModel getVehiclesViewModel() {
    return mVehiclesViewModel;
  }

  @NonNull
  public static CatalogCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is also added to it.
    return ViewDataBinding.<CatalogCharacteristicsLayoutBinding>inflateInternal(inflater, R.layout.catalog_characteristics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied and the caller must
    // attach the view.
    return ViewDataBinding.<CatalogCharacteristicsLayoutBinding>inflateInternal(inflater, R.layout.catalog_characteristics_layout, null, false, component);
  }

  public static CatalogCharacteristicsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCharacteristicsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, which is why the cast to this
    // type holds.
    return (CatalogCharacteristicsLayoutBinding)bind(component, view, R.layout.catalog_characteristics_layout);
  }
}
