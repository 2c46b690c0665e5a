/*
 * Holds the three navigation arguments of the geofence colour editing screen, "device_id",
 * "geofence" and "geofenceDraft", in a HashMap, and converts them to and from Bundle and
 * SavedStateHandle. All three are required: both readers throw IllegalArgumentException for any
 * absent key. geofenceDraft must also be non-null, while geofence may be null. The writers emit
 * only keys present in the map, and choose putParcelable or putSerializable by whether
 * ItemGeofence implements Parcelable. Builder enforces the same non-null rule on the draft, and
 * build copies its map into a new instance whose equals, hashCode and toString read through the
 * getters.
 */
package ru.bravania.app.feature.device.settings.geofences.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

public class EditGeofenceColorFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; because the map is raw, every getter casts its value on read.
   */
  private final HashMap arguments = new HashMap();

  private EditGeofenceColorFragmentArgs() {
  }

  private EditGeofenceColorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditGeofenceColorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditGeofenceColorFragmentArgs __result = new EditGeofenceColorFragmentArgs();
    // Gives the bundle this class's loader before it unparcels the ItemGeofence values read below.
    bundle.setClassLoader(EditGeofenceColorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // device_id has no default, so a missing key stops parsing here, before the other keys are
      // looked at.
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("geofence")) {
      ItemGeofence geofence;
      // The test is on the class, not the value, so it has the same outcome on every call. The
      // throwing branch is reached only if ItemGeofence implements neither interface.
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        // The cast accepts null, so a geofence stored as null passes through with no further
        // check.
        geofence = (ItemGeofence) bundle.get("geofence");
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("geofence", geofence);
    } else {
      throw new IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("geofenceDraft")) {
      ItemGeofence geofenceDraft;
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        geofenceDraft = (ItemGeofence) bundle.get("geofenceDraft");
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike geofence, the draft is checked after it is read, so a key that is present but holds
      // null is rejected here.
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("geofenceDraft", geofenceDraft);
    } else {
      throw new IllegalArgumentException("Required argument \"geofenceDraft\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GlobalInitializeInspection"})
  @NonNull
  public static EditGeofenceColorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditGeofenceColorFragmentArgs __result = new EditGeofenceColorFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      long deviceId;
      // The value is unboxed from a Long; a key that is present but holds null would throw
      // NullPointerException.
      deviceId = savedStateHandle.<Long>get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("geofence")) {
      ItemGeofence geofence;
      // SavedStateHandle.get returns the stored object as typed, so this path skips the
      // Parcelable/Serializable check made in fromBundle.
      geofence = savedStateHandle.get("geofence");
      __result.arguments.put("geofence", geofence);
    } else {
      throw new IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("geofenceDraft")) {
      ItemGeofence geofenceDraft;
      geofenceDraft = savedStateHandle.get("geofenceDraft");
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("geofenceDraft", geofenceDraft);
    } else {
      throw new IllegalArgumentException("Required argument \"geofenceDraft\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ItemGeofence getGeofence() {
    // May return null, because every path that fills the map accepts a null geofence.
    return (ItemGeofence) arguments.get("geofence");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ItemGeofence getGeofenceDraft() {
    // Non-null for instances from either reader or the Builder, since each of them rejects a null
    // draft.
    return (ItemGeofence) arguments.get("geofenceDraft");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present in the map; no default is written in its place.
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.putLong("device_id", deviceId);
    }
    if (arguments.containsKey("geofence")) {
      ItemGeofence geofence = (ItemGeofence) arguments.get("geofence");
      // A null value is sent to putParcelable because Parcelable.class.cast(null) succeeds for any
      // type, which stores null under the key. A non-null value takes this branch only if
      // ItemGeofence implements Parcelable, and otherwise goes to putSerializable.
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

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branching as toBundle, with set in place of the typed put calls.
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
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
    if (arguments.containsKey("geofenceDraft")) {
      ItemGeofence geofenceDraft = (ItemGeofence) arguments.get("geofenceDraft");
      if (Parcelable.class.isAssignableFrom(ItemGeofence.class) || geofenceDraft == null) {
        __result.set("geofenceDraft", (Parcelable) Parcelable.class.cast(geofenceDraft));
      } else if (Serializable.class.isAssignableFrom(ItemGeofence.class)) {
        __result.set("geofenceDraft", (Serializable) Serializable.class.cast(geofenceDraft));
      } else {
        throw new UnsupportedOperationException(ItemGeofence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditGeofenceColorFragmentArgs that = (EditGeofenceColorFragmentArgs) object;
    // Each argument is compared in two steps: first whether the key is present, then its value.
    // geofence and geofenceDraft are compared through equals in a null-safe way.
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
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the fields in order with multiplier 31, folding the id like Long.hashCode and using 0
    // for a null object. For deviceId 5 with both geofences null: 31*1+5 = 36, then 36*31 = 1116,
    // then 1116*31 = 34596.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (getGeofence() != null ? getGeofence().hashCode() : 0);
    result = 31 * result + (getGeofenceDraft() != null ? getGeofenceDraft().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "EditGeofenceColorFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", geofence=" + getGeofence()
        + ", geofenceDraft=" + getGeofenceDraft()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes all three values up front, so a Builder made here always yields an instance with every
     * key present. geofence is stored even if null; the draft is stored only after its null check.
     */
    public Builder(long deviceId, @Nullable ItemGeofence geofence,
        @NonNull ItemGeofence geofenceDraft) {
      this.arguments.put("device_id", deviceId);
      this.arguments.put("geofence", geofence);
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("geofenceDraft", geofenceDraft);
    }

    /**
     * Copies the other instance's map, so setters called here do not affect that instance.
     */
    public Builder(@NonNull EditGeofenceColorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EditGeofenceColorFragmentArgs build() {
      // The private constructor copies the map, so the Builder can still be changed after build
      // without affecting the result.
      EditGeofenceColorFragmentArgs result = new EditGeofenceColorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @NonNull
    public Builder setGeofence(@Nullable ItemGeofence geofence) {
      this.arguments.put("geofence", geofence);
      return this;
    }

    @NonNull
    public Builder setGeofenceDraft(@NonNull ItemGeofence geofenceDraft) {
      // Same null rule as the constructor and the readers, so no path leaves a null draft in the
      // map.
      if (geofenceDraft == null) {
        throw new IllegalArgumentException("Argument \"geofenceDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("geofenceDraft", geofenceDraft);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ItemGeofence getGeofence() {
      return (ItemGeofence) arguments.get("geofence");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemGeofence getGeofenceDraft() {
      return (ItemGeofence) arguments.get("geofenceDraft");
    }
  }
}
