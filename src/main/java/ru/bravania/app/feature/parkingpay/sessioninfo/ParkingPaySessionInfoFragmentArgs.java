/*
 * Holds the arguments the session info screen receives: a session id and a just-finished flag,
 * both required. Values come in through fromBundle or fromSavedStateHandle, each of which throws
 * IllegalArgumentException if either key is absent, or through the Builder. All three paths fill
 * one boxed map. toBundle and toSavedStateHandle write that map back under the same keys, so a
 * round trip yields an equal object. The getters unbox straight from the map, and equals and
 * hashCode compare those unboxed values.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ParkingPaySessionInfoFragmentArgs implements NavArgs {
  /**
   * Keys "sessionId" and "sessionJustFinished" must match the keys the sending action writes in
   * its getArguments.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two static readers use this constructor, and they either fill
   * both keys or throw.
   */
  private ParkingPaySessionInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ParkingPaySessionInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPaySessionInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParkingPaySessionInfoFragmentArgs __result = new ParkingPaySessionInfoFragmentArgs();
    // Sets the class loader before any read so that unparceling uses this app's classes. Both
    // values here are primitives.
    bundle.setClassLoader(ParkingPaySessionInfoFragmentArgs.class.getClassLoader());
    // sessionId is checked first, so a bundle missing both keys reports sessionId.
    if (bundle.containsKey("sessionId")) {
      long sessionId;
      sessionId = bundle.getLong("sessionId");
      __result.arguments.put("sessionId", sessionId);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sessionJustFinished")) {
      boolean sessionJustFinished;
      sessionJustFinished = bundle.getBoolean("sessionJustFinished");
      __result.arguments.put("sessionJustFinished", sessionJustFinished);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionJustFinished\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParkingPaySessionInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ParkingPaySessionInfoFragmentArgs __result = new ParkingPaySessionInfoFragmentArgs();
    if (savedStateHandle.contains("sessionId")) {
      long sessionId;
      // SavedStateHandle.get returns the stored object, and this line unboxes it into the
      // primitive.
      sessionId = savedStateHandle.get("sessionId");
      __result.arguments.put("sessionId", sessionId);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sessionJustFinished")) {
      boolean sessionJustFinished;
      sessionJustFinished = savedStateHandle.get("sessionJustFinished");
      __result.arguments.put("sessionJustFinished", sessionJustFinished);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionJustFinished\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getSessionId() {
    // Every way of creating this object puts both keys, so the lookup always finds a value to
    // unbox.
    return (long) arguments.get("sessionId");
  }

  @SuppressWarnings("unchecked")
  public boolean getSessionJustFinished() {
    return (boolean) arguments.get("sessionJustFinished");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present, so the Bundle always carries both values, as fromBundle
    // requires.
    if (arguments.containsKey("sessionId")) {
      long sessionId = (long) arguments.get("sessionId");
      __result.putLong("sessionId", sessionId);
    }
    if (arguments.containsKey("sessionJustFinished")) {
      boolean sessionJustFinished = (boolean) arguments.get("sessionJustFinished");
      __result.putBoolean("sessionJustFinished", sessionJustFinished);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Creates a new handle each call instead of writing into an existing one.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sessionId")) {
      long sessionId = (long) arguments.get("sessionId");
      __result.set("sessionId", sessionId);
    }
    if (arguments.containsKey("sessionJustFinished")) {
      boolean sessionJustFinished = (boolean) arguments.get("sessionJustFinished");
      __result.set("sessionJustFinished", sessionJustFinished);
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
    ParkingPaySessionInfoFragmentArgs that = (ParkingPaySessionInfoFragmentArgs) object;
    // Compares key presence before values, matching the order used for the action's equality.
    if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
      return false;
    }
    if (getSessionId() != that.getSessionId()) {
      return false;
    }
    if (arguments.containsKey("sessionJustFinished") != that.arguments.containsKey("sessionJustFinished")) {
      return false;
    }
    if (getSessionJustFinished() != that.getSessionJustFinished()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same XOR fold as the action. For example, sessionId 1L<<32 has high half 1 and low
    // half 0, which XOR to 1. That gives 31+1=32, then 31*32 plus 1 or 0 for the flag: 993 or 992.
    result = 31 * result + (int)(getSessionId() ^ (getSessionId() >>> 32));
    result = 31 * result + (getSessionJustFinished() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParkingPaySessionInfoFragmentArgs{"
        + "sessionId=" + getSessionId()
        + ", sessionJustFinished=" + getSessionJustFinished()
        + "}";
  }

  /**
   * The two-value constructor requires both arguments up front. The copy constructor starts from
   * an existing args object so that a single value can be changed.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long sessionId, boolean sessionJustFinished) {
      this.arguments.put("sessionId", sessionId);
      this.arguments.put("sessionJustFinished", sessionJustFinished);
    }

    public Builder(@NonNull ParkingPaySessionInfoFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original args object unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ParkingPaySessionInfoFragmentArgs build() {
      // Each build call produces an independent args object from the Builder's current values.
      ParkingPaySessionInfoFragmentArgs result = new ParkingPaySessionInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSessionId(long sessionId) {
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @NonNull
    public Builder setSessionJustFinished(boolean sessionJustFinished) {
      this.arguments.put("sessionJustFinished", sessionJustFinished);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getSessionId() {
      return (long) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSessionJustFinished() {
      return (boolean) arguments.get("sessionJustFinished");
    }
  }
}
