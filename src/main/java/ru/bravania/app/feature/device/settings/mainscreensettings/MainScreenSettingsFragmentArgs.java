/*
 * Holds the navigation arguments for the main-screen settings screen: one long under the key
 * "device_id", kept in an untyped map. The static fromBundle and fromSavedStateHandle read that
 * key and store -1 when it is absent. toBundle and toSavedStateHandle write it back under the same
 * key, so a round trip keeps the value. Builder fills the same kind of map, starting at -1, and
 * build copies it into a new instance. equals, hashCode and toString all read the value through
 * getDeviceId.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainScreenSettingsFragmentArgs implements NavArgs {
  /**
   * Keyed by the string "device_id". Every path that creates an instance puts that key, so
   * getDeviceId can cast the entry without a null check.
   */
  private final HashMap arguments = new HashMap();

  private MainScreenSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MainScreenSettingsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setDeviceId calls on that builder do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainScreenSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MainScreenSettingsFragmentArgs __result = new MainScreenSettingsFragmentArgs();
    // Set before any read so that parcelled values in the bundle unmarshal with this app's class
    // loader.
    bundle.setClassLoader(MainScreenSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("device_id")) {
      long deviceId;
      deviceId = bundle.getLong("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      // With no key, the default -1 is stored, the same value Builder() starts from.
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainScreenSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MainScreenSettingsFragmentArgs __result = new MainScreenSettingsFragmentArgs();
    if (savedStateHandle.contains("device_id")) {
      long deviceId;
      // The stored object is unboxed to long, so the key must hold a non-null Long; a null value
      // throws NullPointerException here.
      deviceId = savedStateHandle.get("device_id");
      __result.arguments.put("device_id", deviceId);
    } else {
      __result.arguments.put("device_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public long getDeviceId() {
    // Works without a null check only because every construction path above puts the key.
    return (long) arguments.get("device_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes -1, the same default fromBundle uses, so fromBundle(toBundle()) gives
    // back equal args.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainScreenSettingsFragmentArgs that = (MainScreenSettingsFragmentArgs) object;
    // Key presence is compared first. Every instance here has the key, so in practice the device
    // id comparison below decides the result.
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
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For -1 the halves cancel
    // to 0, giving 31; for 5 the high half is 0, giving 31 + 5 = 36.
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "MainScreenSettingsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
      // Starting from -1 means build() without setDeviceId still yields args whose getDeviceId
      // returns -1.
      this.arguments.put("device_id", -1L);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainScreenSettingsFragmentArgs original) {
      // Copies the original's map, so editing this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainScreenSettingsFragmentArgs build() {
      MainScreenSettingsFragmentArgs result = new MainScreenSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }
  }
}
