/*
 * Carries the navigation arguments of the measure-unit screen: a single long under the key
 * device_id in a raw HashMap. Bundle and SavedStateHandle are read in by the two from methods and
 * written out by the two to methods. Each of the four substitutes -1 for an absent key, so output
 * always contains an id. The Builder starts empty or as a copy of an instance, and build copies
 * its map into a new instance, so the Builder and the result never share entries.
 */
package ru.bravania.app.feature.device.settings.units;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MeasureUnitFragmentArgs implements NavArgs {
  /**
   * Only device_id is stored here, as a boxed Long.
   */
  private final HashMap arguments = new HashMap();

  private MeasureUnitFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MeasureUnitFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MeasureUnitFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MeasureUnitFragmentArgs __result = new MeasureUnitFragmentArgs();
    bundle.setClassLoader(MeasureUnitFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // An absent key gives -1, not an exception, so a screen opened without an id sees -1 from
      // getDeviceId.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @NonNull
  public static MeasureUnitFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MeasureUnitFragmentArgs __result = new MeasureUnitFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      Long deviceId;
      deviceId = savedStateHandle.get("device_id");
      // Present-but-null is rejected because the argument is a primitive long. Only a missing key
      // takes the -1 default.
      if (deviceId == null) {
        throw new NullPointerException("Argument \"device_id\" of type long does not support null values");
      }
      __result.arguments.put("device_id", deviceId);
    } else {
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // Unboxing throws NullPointerException if the key is absent, which happens only for instances
    // built by a Builder that never received an id.
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass instead of instanceof, so instances of a subclass never compare equal to this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MeasureUnitFragmentArgs that = (MeasureUnitFragmentArgs) object;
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
    // XOR of the high and low 32-bit halves. Id 5 gives 31 + 5 = 36; id -1 gives halves that
    // cancel to 0, so 31.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MeasureUnitFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MeasureUnitFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MeasureUnitFragmentArgs build() {
      MeasureUnitFragmentArgs result = new MeasureUnitFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    /**
     * Throws NullPointerException unless setDeviceId was called or the copy constructor supplied
     * an entry.
     */
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }
  }
}
