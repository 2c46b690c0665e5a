/*
 * Describes the navigation action from the geofence list to the edit-geofence destination,
 * carrying a required device id and an optional ItemGeofence. The static factory fills both keys,
 * and the chaining setters overwrite them in the same map. getArguments turns the map into a
 * Bundle, and getActionId supplies the destination action resource. equals and hashCode read the
 * current map, so calling a setter changes both results.
 */
package ru.bravania.app.feature.device.settings.geofences.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

public class GeofencesFragmentDirections {
  /**
   * Private so that instances come only from actionGeofencesFragmentToEditGeofenceFragment.
   */
  private GeofencesFragmentDirections() {
  }

  @NonNull
  public static ActionGeofencesFragmentToEditGeofenceFragment actionGeofencesFragmentToEditGeofenceFragment(
      long deviceId, @Nullable ItemGeofence geofence) {
    return new ActionGeofencesFragmentToEditGeofenceFragment(deviceId, geofence);
  }

  public static class ActionGeofencesFragmentToEditGeofenceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGeofencesFragmentToEditGeofenceFragment(long deviceId,
        @Nullable ItemGeofence geofence) {
      this.arguments.put("device_id", deviceId);
      // The geofence key is stored even when the value is null, so getArguments always writes a
      // "geofence" entry and equals sees the key as present.
      this.arguments.put("geofence", geofence);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGeofencesFragmentToEditGeofenceFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGeofencesFragmentToEditGeofenceFragment setGeofence(
        @Nullable ItemGeofence geofence) {
      this.arguments.put("geofence", geofence);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (long) arguments.get("device_id");
        __result.putLong("device_id", deviceId);
      }
      if (arguments.containsKey("geofence")) {
        ItemGeofence geofence = (ItemGeofence) arguments.get("geofence");
        // The branch depends on the ItemGeofence class, not the instance, so it is fixed for every
        // call; a null geofence always goes through putParcelable and stores a null entry without
        // checking either interface. If ItemGeofence is Parcelable it is stored as a Parcelable;
        // otherwise a Serializable ItemGeofence is stored as Serializable. A type that implements
        // neither throws here, only when the arguments are built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofence == null) {
          __result.putParcelable("geofence", Parcelable.class.cast(geofence));
        } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
          __result.putSerializable("geofence", Serializable.class.cast(geofence));
        } else {
          throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The action id comes from the module's R class and is the same for every instance.
      return R.id.action_geofencesFragment_to_editGeofenceFragment;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      // Unboxes the stored Long; the constructor always puts this key, so the cast does not see
      // null.
      return (long) arguments.get("device_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ItemGeofence getGeofence() {
      return (ItemGeofence) arguments.get("geofence");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGeofencesFragmentToEditGeofenceFragment that = (ActionGeofencesFragmentToEditGeofenceFragment) object;
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("geofence") != that.arguments.containsKey("geofence")) {
        return false;
      }
      // Compares geofences with ItemGeofence.equals when this side is non-null; otherwise the two
      // match only if both are null.
      if (getGeofence() != null ? !getGeofence().equals(that.getGeofence()) : that.getGeofence() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
      // A null geofence contributes 0, matching equals, which treats two nulls as equal.
      result = 31 * result + (getGeofence() != null ? getGeofence().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGeofencesFragmentToEditGeofenceFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", geofence=" + getGeofence()
          + "}";
    }
  }
}
