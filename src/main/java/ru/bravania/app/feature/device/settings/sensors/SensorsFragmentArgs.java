/*
 * Carries the navigation arguments of the sensors screen: one long under the key device_id, kept
 * in a raw HashMap. fromBundle and fromSavedStateHandle read it in, and toBundle and
 * toSavedStateHandle write it out. All four use -1 when the key is absent, so every written Bundle
 * or SavedStateHandle holds an id. The nested Builder fills its own map, empty or copied from an
 * instance, and build hands it to the private map constructor. That constructor copies the
 * entries, so later Builder calls leave a built instance unchanged.
 */
package ru.bravania.app.feature.device.settings.sensors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SensorsFragmentArgs implements NavArgs {
  /**
   * The only key is device_id, and its value is a boxed Long.
   */
  private final HashMap arguments = new HashMap();

  private SensorsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SensorsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SensorsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SensorsFragmentArgs __result = new SensorsFragmentArgs();
    bundle.setClassLoader(SensorsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // A missing key becomes -1 rather than an error, so getDeviceId returns -1 when no id was
      // passed.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @NonNull
  public static SensorsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SensorsFragmentArgs __result = new SensorsFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      Long deviceId;
      deviceId = savedStateHandle.get("device_id");
      // A key that is present but mapped to null is refused, because a primitive long has no null
      // state. Only an absent key falls back to -1.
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
    // Unboxes the stored Long. The key is missing only after a Builder that was never given an id;
    // then this throws NullPointerException.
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SensorsFragmentArgs that = (SensorsFragmentArgs) object;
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
    // Folds the 64-bit id into 32 bits by XOR of its halves. For id 5 the result is 31 + 5 = 36.
    // For the default -1 the halves cancel to 0, giving 31.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "SensorsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SensorsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SensorsFragmentArgs build() {
      SensorsFragmentArgs result = new SensorsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    /**
     * Throws NullPointerException until setDeviceId has run or the copy constructor has brought in
     * an entry.
     */
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }
  }
}
