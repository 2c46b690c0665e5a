/*
 * Holds the navigation argument for the autostart screen: a single long under the key device_id,
 * which falls back to -1 when absent. Values come in through fromBundle, fromSavedStateHandle or
 * the Builder and are kept in one untyped HashMap. They go out through getDeviceId, toBundle or
 * toSavedStateHandle. Equality, hashing and the text form all read that same map entry.
 */
package ru.bravania.app.feature.device.settings.autostart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutostartFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; the value is a boxed Long, which getDeviceId casts back to
   * long.
   */
  private final HashMap arguments = new HashMap();

  private AutostartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AutostartFragmentArgs(HashMap argumentsMap) {
    // Copies the given map, so later changes to the Builder do not reach an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutostartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutostartFragmentArgs __result = new AutostartFragmentArgs();
    // Sets the class loader before reading, so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(AutostartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // A missing key yields -1, the same default that toBundle and toSavedStateHandle write.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutostartFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutostartFragmentArgs __result = new AutostartFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      Long deviceId;
      deviceId = savedStateHandle.get("device_id");
      // Unboxing rejects a stored null value
      deviceId.longValue();
      __result.arguments.put("device_id", deviceId);
    } else {
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // The cast unboxes the stored Long. If the map has no device_id entry, as after build on an
    // empty Builder, the null unboxes into a NullPointerException.
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // fromBundle and fromSavedStateHandle always put the key; the else branch covers an instance
    // built from an empty Builder and writes -1.
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.putLong("device_id", deviceId);
    } else {
      __result.putLong("device_id", -1L);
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
    } else {
      __result.set("device_id", -1L);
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
    AutostartFragmentArgs that = (AutostartFragmentArgs) object;
    // Key presence is compared first, so an instance without device_id never equals one that holds
    // it.
    if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For 5 this gives 5 and a
    // result of 36; for -1 the halves cancel to 0, giving 31.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "AutostartFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AutostartFragmentArgs original) {
      // Starts from a copy of the original's entries, so setDeviceId changes only this builder and
      // not the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AutostartFragmentArgs build() {
      AutostartFragmentArgs result = new AutostartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
