/*
 * Carries the two arguments of the edit-geofence screen, a device id and a geofence item, in one
 * untyped map under the string keys "device_id" and "geofence". An instance comes from a Bundle or
 * a SavedStateHandle, where a missing key throws, or from the Builder. toBundle and
 * toSavedStateHandle write the same keys back out, so every read and write path has to agree on
 * those key strings. Getters cast the map values back to their types, and equals and hashCode
 * compare by content.
 */
package ru.bravania.app.feature.device.settings.geofences.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

public class EditGeofenceFragmentArgs implements NavArgs {
  /**
   * Holds a boxed Long under "device_id" and an ItemGeofence under "geofence"; every path that
   * creates an instance puts both keys or throws, so both are always present.
   */
  private final HashMap arguments = new HashMap();

  private EditGeofenceFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later Builder setter calls do not
   * change an args object that was already built; the ItemGeofence object itself is shared, not
   * copied.
   */
  private EditGeofenceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EditGeofenceFragmentArgs fromBundle(Bundle bundle) {
    EditGeofenceFragmentArgs __result = new EditGeofenceFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the app's ItemGeofence class when
    // bundle.get reads it below.
    bundle.setClassLoader(EditGeofenceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("geofence")) {
      // The check depends only on the class, so for a given build it either passes on every call
      // or throws on every call.
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        // Casting a stored null succeeds, so a geofence saved as null comes back as a null
        // getGeofence.
        ItemGeofence geofence = (ItemGeofence) bundle.get("geofence");
        __result.arguments.put("geofence", geofence);
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EditGeofenceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    EditGeofenceFragmentArgs __result = new EditGeofenceFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      // The stored value comes back as a Long and is unboxed here, so a key holding null would
      // throw NullPointerException instead of the missing-argument error.
      long deviceId = savedStateHandle.get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("geofence")) {
      // No Parcelable or Serializable check here, unlike fromBundle; the value is cast straight to
      // ItemGeofence.
      ItemGeofence geofence = savedStateHandle.get("geofence");
      __result.arguments.put("geofence", geofence);
    } else {
      throw new IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // Unboxing cannot meet a missing key, because every construction path stores "device_id".
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  public ItemGeofence getGeofence() {
    // May return null, because the Builder constructor stores whatever geofence it is given
    // without checking.
    return (ItemGeofence) arguments.get("geofence");
  }

  public static final class Builder {
    /**
     * Mutable staging map; build copies it, so one Builder can produce several independent args
     * objects.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long deviceId, ItemGeofence geofence) {
      this.arguments.put("device_id", deviceId);
      this.arguments.put("geofence", geofence);
    }

    /**
     * Copies the original's entries, so setters on this Builder leave the original unchanged.
     */
    public Builder(EditGeofenceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public EditGeofenceFragmentArgs build() {
      EditGeofenceFragmentArgs result = new EditGeofenceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @NonNull
    public Builder setGeofence(@NonNull ItemGeofence geofence) {
      this.arguments.put("geofence", geofence);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemGeofence getGeofence() {
      return (ItemGeofence) arguments.get("geofence");
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.putLong("device_id", deviceId);
    }
    if (arguments.containsKey("geofence")) {
      ItemGeofence geofence = (ItemGeofence) arguments.get("geofence");
      // A null geofence takes this branch whatever the class implements, because casting null to
      // Parcelable always succeeds; it is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofence == null) {
        __result.putParcelable("geofence", (Parcelable) Parcelable.class.cast(geofence));
      } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        // Reached only when the value is non-null and ItemGeofence is Serializable but not
        // Parcelable.
        __result.putSerializable("geofence", (Serializable) Serializable.class.cast(geofence));
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      // The primitive is boxed back to Long, which is the form fromSavedStateHandle unboxes.
      __result.set("device_id", deviceId);
    }
    if (arguments.containsKey("geofence")) {
      ItemGeofence geofence = (ItemGeofence) arguments.get("geofence");
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofence == null) {
        __result.set("geofence", (Parcelable) Parcelable.class.cast(geofence));
      } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        __result.set("geofence", (Serializable) Serializable.class.cast(geofence));
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditGeofenceFragmentArgs that = (EditGeofenceFragmentArgs) object;
    // Key presence is compared first so that an absent key and a present key never count as equal.
    if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    if (arguments.containsKey("geofence") != that.arguments.containsKey("geofence")) {
      return false;
    }
    // Null-safe comparison: two null geofences are equal, and a null and a non-null geofence are
    // not.
    if (getGeofence() != null ? !getGeofence().equals(that.getGeofence()) : that.getGeofence() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves; for example, id
    // 0x100000001 gives 1 ^ 1 = 0.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    // Combines with the usual 31 multiplier, and a null geofence contributes 0, which keeps the
    // hash consistent with equals.
    result = 31 * result + (getGeofence() != null ? getGeofence().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditGeofenceFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", geofence=" + getGeofence()
        + "}";
  }
}
