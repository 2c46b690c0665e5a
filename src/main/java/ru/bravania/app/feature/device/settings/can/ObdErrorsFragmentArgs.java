/*
 * Carries the single navigation argument "device_id" for the OBD errors screen in a HashMap, and
 * converts it to and from Bundle and SavedStateHandle. fromBundle and fromSavedStateHandle fall
 * back to -1L when the key is absent, and toBundle and toSavedStateHandle write the same default
 * back. Builder fills a map of the same shape, and build hands it to the private constructor,
 * which copies it. equals, hashCode and toString all read the value through getDeviceId.
 */
package ru.bravania.app.feature.device.settings.can;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ObdErrorsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; because the map is raw, every getter casts its value on read.
   */
  private final HashMap arguments = new HashMap();

  private ObdErrorsFragmentArgs() {
  }

  private ObdErrorsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ObdErrorsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ObdErrorsFragmentArgs __result = new ObdErrorsFragmentArgs();
    // Gives the bundle this class's loader for any object it has to unparcel while being read.
    bundle.setClassLoader(ObdErrorsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // An absent key is not an error: the default -1L is stored, so getDeviceId later returns -1.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GlobalInitializeInspection"})
  @NonNull
  public static ObdErrorsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ObdErrorsFragmentArgs __result = new ObdErrorsFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      long deviceId;
      deviceId = savedStateHandle.<Long>get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // The key must be present, because unboxing null throws NullPointerException; both readers
    // always store it, but Builder() without setDeviceId leaves it out.
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes the same -1L default the readers use, so a round trip through a
    // Bundle keeps the value.
    if (arguments.containsKey("device_id")) {
      long deviceId = (long) arguments.get("device_id");
      __result.putLong("device_id", deviceId);
    } else {
      __result.putLong("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ObdErrorsFragmentArgs that = (ObdErrorsFragmentArgs) object;
    if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Same folding as Long.hashCode: the high 32 bits are XORed into the low ones. For deviceId -1
    // this gives 0xFFFFFFFF00000000, whose int cast is 0, so the result is 31. For deviceId 5 the
    // result is 31 + 5 = 36.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ObdErrorsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  /**
   * build copies the map, so later setter calls on the same Builder do not change instances
   * already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull ObdErrorsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ObdErrorsFragmentArgs build() {
      ObdErrorsFragmentArgs result = new ObdErrorsFragmentArgs(arguments);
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
