/*
 * Carries the reed edit screen's three required arguments: an int index, a long deviceId and a
 * non-null reedName. They move between a Bundle or SavedStateHandle and typed getters. fromBundle
 * and fromSavedStateHandle check that every key is present before returning. toBundle and
 * toSavedStateHandle write back the keys the map holds. Builder starts either from raw values or
 * from an existing instance and replaces them one at a time. All state sits in one HashMap keyed
 * by argument name, and equality, hashing and toString read it through the getters.
 */
package ru.bravania.app.feature.device.settings.reed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReedEditFragmentArgs implements NavArgs {
  /**
   * Keys are the same strings used in the Bundle and SavedStateHandle, so renaming one means
   * changing it in every method here.
   */
  private final HashMap arguments = new HashMap();

  private ReedEditFragmentArgs() {
  }

  /**
   * Copies the entries, so changes the Builder makes after build() do not reach the built
   * instance.
   */
  private ReedEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReedEditFragmentArgs fromBundle(Bundle bundle) {
    ReedEditFragmentArgs __result = new ReedEditFragmentArgs();
    // Sets the class loader before any read, so values stored as Parcelable or Serializable in
    // this bundle can be unmarshalled with the app's classes.
    bundle.setClassLoader(ReedEditFragmentArgs.class.getClassLoader());
    // Keys are checked in the order index, deviceId, reedName; the first missing one throws, so
    // the message names only that key.
    if (bundle.containsKey("index")) {
      int index;
      index = bundle.getInt("index");
      __result.arguments.put("index", index);
    } else {
      throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reedName")) {
      String reedName;
      reedName = bundle.getString("reedName");
      // A key present with a null value is rejected separately from a missing key, which keeps
      // getReedName non-null for every instance built here.
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reedName", reedName);
    } else {
      throw new IllegalArgumentException("Required argument \"reedName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ReedEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ReedEditFragmentArgs __result = new ReedEditFragmentArgs();
    if (savedStateHandle.contains("index")) {
      int index;
      // SavedStateHandle.get is generic, so the value is unboxed here. A stored null fails with
      // NullPointerException at this assignment, not at the contains check.
      index = savedStateHandle.get("index");
      __result.arguments.put("index", index);
    } else {
      throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("deviceId")) {
      long deviceId;
      deviceId = savedStateHandle.get("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("reedName")) {
      String reedName;
      reedName = savedStateHandle.get("reedName");
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reedName", reedName);
    } else {
      throw new IllegalArgumentException("Required argument \"reedName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIndex() {
    // Every construction path fills all three keys or throws, so these unboxing casts find a
    // value.
    return (int) arguments.get("index");
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    return (long) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  public String getReedName() {
    return (String) arguments.get("reedName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map; under the rule above that means all three in practice,
    // which lets fromBundle read the result back.
    if (arguments.containsKey("index")) {
      int index = (int) arguments.get("index");
      __result.putInt("index", index);
    }
    if (arguments.containsKey("deviceId")) {
      long deviceId = (long) arguments.get("deviceId");
      __result.putLong("deviceId", deviceId);
    }
    if (arguments.containsKey("reedName")) {
      String reedName = (String) arguments.get("reedName");
      __result.putString("reedName", reedName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, giving a handle that fromSavedStateHandle accepts and turns back into an
    // equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("index")) {
      int index = (int) arguments.get("index");
      __result.set("index", index);
    }
    if (arguments.containsKey("deviceId")) {
      long deviceId = (long) arguments.get("deviceId");
      __result.set("deviceId", deviceId);
    }
    if (arguments.containsKey("reedName")) {
      String reedName = (String) arguments.get("reedName");
      __result.set("reedName", reedName);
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
    ReedEditFragmentArgs that = (ReedEditFragmentArgs) object;
    // Each argument is compared by presence first and then by value, in the same order as the
    // fields are read.
    if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    if (arguments.containsKey("reedName") != that.arguments.containsKey("reedName")) {
      return false;
    }
    // Compares names null-safely even though the map never holds a null name.
    if (getReedName() != null ? !getReedName().equals(that.getReedName()) : that.getReedName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, index 2, deviceId 7 and a name with hash h give (31+2)*31 = 1023, then 1023+7 =
    // 1030, then 1030*31 + h = 31930 + h.
    result = 31 * result + getIndex();
    result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (getReedName() != null ? getReedName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReedEditFragmentArgs{"
        + "index=" + getIndex()
        + ", deviceId=" + getDeviceId()
        + ", reedName=" + getReedName()
        + "}";
  }

  /**
   * Mutable counterpart used to derive a changed copy of an existing instance, or to build one
   * from values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ReedEditFragmentArgs original) {
      // Copies the entries, so setters on this builder never change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int index, long deviceId, @NonNull String reedName) {
      this.arguments.put("index", index);
      this.arguments.put("deviceId", deviceId);
      // Rejects a null name before the builder can be used, so build() never produces a null
      // reedName.
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reedName", reedName);
    }

    @NonNull
    public ReedEditFragmentArgs build() {
      // build() passes the map to a copying constructor, so the builder can keep being changed and
      // reused for further instances.
      ReedEditFragmentArgs result = new ReedEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIndex(int index) {
      this.arguments.put("index", index);
      return this;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @NonNull
    public Builder setReedName(@NonNull String reedName) {
      // Same null rule as the constructor, so the non-null guarantee survives any chain of
      // setters.
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reedName", reedName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      return (int) arguments.get("index");
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReedName() {
      return (String) arguments.get("reedName");
    }
  }
}
