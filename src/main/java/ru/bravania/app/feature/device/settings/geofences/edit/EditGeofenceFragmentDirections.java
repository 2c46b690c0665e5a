/*
 * Describes one navigation action, from the edit-geofence screen to a geofence color screen,
 * carrying a device id, the current geofence and a draft geofence. The static factory method
 * creates the action. The action keeps its arguments in a map; its setters change that map in
 * place and return the same object for chaining. getArguments turns the map into a Bundle under
 * the keys the destination reads, and getActionId gives the navigation resource id. equals and
 * hashCode cover both the arguments and the action id.
 */
package ru.bravania.app.feature.device.settings.geofences.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

public class EditGeofenceFragmentDirections {
  /**
   * Private so that the class is used only through its static factory method.
   */
  private EditGeofenceFragmentDirections() {
  }

  /**
   * geofence is accepted as nullable and passed through unchanged, because the constructor stores
   * it without a check; only geofenceDraft is tested for null.
   */
  @NonNull
  public static ActionEditGeofencesFragmentToEditGeofenceColorFragment actionEditGeofencesFragmentToEditGeofenceColorFragment(
      long deviceId, @Nullable ItemGeofence geofence, @NonNull ItemGeofence geofenceDraft) {
    return new ActionEditGeofencesFragmentToEditGeofenceColorFragment(deviceId, geofence, geofenceDraft);
  }

  public static class ActionEditGeofencesFragmentToEditGeofenceColorFragment implements NavDirections {
    /**
     * Keys are "device_id", "geofence" and "geofenceDraft"; the receiving screen must read these
     * exact strings, including the camel-case draft key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditGeofencesFragmentToEditGeofenceColorFragment(long deviceId,
        @NonNull ItemGeofence geofence, @NonNull ItemGeofence geofenceDraft) {
      this.arguments.put("device_id", deviceId);
      this.arguments.put("geofence", geofence);
      // The draft is checked after the other two puts, but a throw here means the half-filled
      // object is never returned.
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("geofenceDraft", geofenceDraft);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditGeofencesFragmentToEditGeofenceColorFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditGeofencesFragmentToEditGeofenceColorFragment setGeofence(
        @NonNull ItemGeofence geofence) {
      this.arguments.put("geofence", geofence);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditGeofencesFragmentToEditGeofenceColorFragment setGeofenceDraft(
        @NonNull ItemGeofence geofenceDraft) {
      // Null is rejected before the map is touched, so a failed call leaves the earlier draft in
      // place.
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("geofenceDraft", geofenceDraft);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes made to a returned Bundle do not write back
      // into the action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (long) arguments.get("device_id");
        __result.putLong("device_id", deviceId);
      }
      if (arguments.containsKey("geofence")) {
        ItemGeofence geofence = (ItemGeofence) arguments.get("geofence");
        // As in the args class, a null geofence goes to putParcelable, because casting null to
        // Parcelable always succeeds.
        if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofence == null) {
          __result.putParcelable("geofence", (Parcelable) Parcelable.class.cast(geofence));
        } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
          __result.putSerializable("geofence", (Serializable) Serializable.class.cast(geofence));
        } else {
          throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("geofenceDraft")) {
        ItemGeofence geofenceDraft = (ItemGeofence) arguments.get("geofenceDraft");
        // Same branch choice for the draft, although the constructor and setter checks mean the
        // draft here is never null.
        if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofenceDraft == null) {
          __result.putParcelable("geofenceDraft", (Parcelable) Parcelable.class.cast(geofenceDraft));
        } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
          __result.putSerializable("geofenceDraft", (Serializable) Serializable.class.cast(geofenceDraft));
        } else {
          throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed resource id that does not depend on any argument; navigation uses it to pick the
      // destination.
      return R.id.action_editGeofencesFragment_to_editGeofenceColorFragment;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemGeofence getGeofence() {
      // Can return null despite the annotation, when the factory was given a null geofence.
      return (ItemGeofence) arguments.get("geofence");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemGeofence getGeofenceDraft() {
      return (ItemGeofence) arguments.get("geofenceDraft");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditGeofencesFragmentToEditGeofenceColorFragment that = (ActionEditGeofencesFragmentToEditGeofenceColorFragment) object;
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("geofence") != that.arguments.containsKey("geofence")) {
        return false;
      }
      if (getGeofence() != null ? !getGeofence().equals(that.getGeofence()) : that.getGeofence() != null) {
        return false;
      }
      if (arguments.containsKey("geofenceDraft") != that.arguments.containsKey("geofenceDraft")) {
        return false;
      }
      if (getGeofenceDraft() != null ? !getGeofenceDraft().equals(that.getGeofenceDraft()) : that.getGeofenceDraft() != null) {
        return false;
      }
      // Both sides return the same constant, so this check only matters alongside the class check
      // above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Splits the long id into halves and XORs them, the same fold that the args class uses.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + (getGeofence() != null ? getGeofence().hashCode() : 0);
      result = 31 * result + (getGeofenceDraft() != null ? getGeofenceDraft().hashCode() : 0);
      // The action id goes into the hash as well, matching its part in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditGeofencesFragmentToEditGeofenceColorFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", geofence=" + getGeofence()
          + ", geofenceDraft=" + getGeofenceDraft()
          + "}";
    }
  }
}
