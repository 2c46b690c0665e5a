/*
 * Holds the single long "device_id" argument for the geofences screen in a raw HashMap and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * throw when the key is absent. The Builder either seeds the key from a long or copies a whole
 * existing map, so every instance reachable through the public API carries the key. Because of
 * that, getDeviceId, equals, hashCode and toString can read it without a presence check.
 */
package ru.bravania.app.feature.device.settings.geofences.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GeofencesFragmentArgs implements NavArgs {
  /**
   * Keyed by the same string used in the Bundle and SavedStateHandle, so conversions in both
   * directions reuse the key unchanged.
   */
  private final HashMap arguments = new HashMap();

  private GeofencesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GeofencesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GeofencesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GeofencesFragmentArgs __result = new GeofencesFragmentArgs();
    // Sets this module's class loader before reading, so that any value needing class loading
    // could be unparcelled; the one value read here is a primitive long.
    bundle.setClassLoader(GeofencesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GeofencesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GeofencesFragmentArgs __result = new GeofencesFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      long deviceId;
      // The stored Long is unboxed into a primitive, so a key present with a null value throws
      // NullPointerException here rather than the IllegalArgumentException below.
      deviceId = savedStateHandle.<Long>get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // The Object is cast and unboxed, so a missing key would surface as NullPointerException;
    // every public construction path puts the key first.
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.putLong("device_id", deviceId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.set("device_id", deviceId);
    }
    return __result;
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
    GeofencesFragmentArgs that = (GeofencesFragmentArgs) object;
    // Compares key presence first, so an instance lacking the key never equals one that has it,
    // even before the values are read.
    if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does;
    // for id 5 the high half is 0, giving 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GeofencesFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(GeofencesFragmentArgs original) {
      // Copies the entries so later setDeviceId calls on the builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long deviceId) {
      this.arguments.put("device_id", deviceId);
    }

    @NonNull
    public GeofencesFragmentArgs build() {
      // The private constructor copies the builder's map again, so reusing or changing this
      // builder after build does not alter the returned instance.
      GeofencesFragmentArgs result = new GeofencesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }
  }
}
