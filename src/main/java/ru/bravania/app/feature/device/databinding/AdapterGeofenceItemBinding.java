/*
 * Declares the typed binding for a geofence list row: it keeps the row's bound ItemGeofence and
 * offers static inflate and bind factories that pass layout adapter_geofence_item to the library's
 * inflateInternal or bind. The concrete class writes the title text once setGeofence has been
 * called and a rebind has run.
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
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

/**
 * Binding for adapter_geofence_item: one geofence row showing its title.
 */
public abstract class AdapterGeofenceItemBinding extends ViewDataBinding {
  /**
   * Null until the view holder binds a geofence; the title is then empty.
   */
  @Bindable
  protected ItemGeofence mGeofence;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected AdapterGeofenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the value, sets its dirty bit and schedules a rebind, so the view
   * changes later, not during this call.
   */
  public abstract void setGeofence(@Nullable ItemGeofence geofence);

  @Nullable
  public ItemGeofence getGeofence() {
    return mGeofence;
  }

  @NonNull
  public static AdapterGeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGeofenceItemBinding>inflateInternal(inflater, R.layout.adapter_geofence_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGeofenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and attachToRoot is fixed to false.
    return ViewDataBinding.<AdapterGeofenceItemBinding>inflateInternal(inflater, R.layout.adapter_geofence_item, null, false, component);
  }

  public static AdapterGeofenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGeofenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (AdapterGeofenceItemBinding)bind(component, view, R.layout.adapter_geofence_item);
  }
}
