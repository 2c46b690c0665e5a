/*
 * Carries the navigation argument for the vehicle catalog screen: one long device id stored in a
 * map under the key "device_id". Instances come from fromBundle, fromSavedStateHandle or the
 * Builder. toBundle and toSavedStateHandle write the value back under the same key, and the
 * readers and writers all fall back to -1 when the key is absent.
 */
package ru.bravania.app.feature.device.vehicles;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VehicleCatalogFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; its values are boxed Longs, which getDeviceId unboxes by cast.
   */
  private final HashMap arguments = new HashMap();

  private VehicleCatalogFragmentArgs() {
  }

  private VehicleCatalogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VehicleCatalogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VehicleCatalogFragmentArgs __result = new VehicleCatalogFragmentArgs();
    // Sets this class's loader on the bundle before reading, so values the bundle unmarshals can
    // resolve app classes.
    bundle.setClassLoader(VehicleCatalogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // When the key is absent, -1L is stored so the args still hold a readable value; for
      // example, an empty bundle gives getDeviceId() == -1.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VehicleCatalogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VehicleCatalogFragmentArgs __result = new VehicleCatalogFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      long deviceId;
      // Unlike fromBundle, no class loader is set here; the handle's value is cast and unboxed to
      // long.
      deviceId = savedStateHandle.get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getDeviceId() {
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __outBundle.putLong("device_id", deviceId);
    } else {
      __outBundle.putLong("device_id", -1L);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __outSavedStateHandle.set("device_id", deviceId);
    } else {
      __outSavedStateHandle.set("device_id", -1L);
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VehicleCatalogFragmentArgs that = (VehicleCatalogFragmentArgs) object;
    // Presence is compared first, so an id set to -1 and an id never set count as unequal.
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
    // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does.
    // For id -1 the halves cancel to 0 and the result is 31; for id 5 it is 36.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "VehicleCatalogFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of the original's map, so setting values here leaves the original
     * unchanged.
     */
    public Builder(@NonNull VehicleCatalogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VehicleCatalogFragmentArgs build() {
      // The new args copy the builder's map, so later setDeviceId calls on this builder do not
      // change args already built.
      VehicleCatalogFragmentArgs result = new VehicleCatalogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }
  }
}
