/*
 * Holds the confirm screen's three arguments in one map keyed by argument name: a phone string, a
 * contact id long and a ttl int. It converts them to and from a Bundle or a SavedStateHandle. The
 * two readers check the keys in a fixed order and throw IllegalArgumentException at the first one
 * that is absent, or when phone is null, so any instance they return holds all three. The Builder
 * takes all three values up front, and build copies its map into a new instance. toBundle and
 * toSavedStateHandle write the values back under the names the readers look for, so the two
 * directions round-trip.
 */
package ru.bravania.app.feature.auth.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmFragmentArgs implements NavArgs {
  /**
   * Keys are "phone", "contactId" and "ttl", with values boxed as String, Long and Integer; every
   * getter unboxes with a cast, so the type stored under a key must match the getter that reads
   * it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves after construction.
   */
  private ConfirmFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private ConfirmFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes on the Builder that passed
    // the map do not reach an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    // Sets the class loader the bundle unparcels with before any value is read from it.
    bundle.setClassLoader(ConfirmFragmentArgs.class.getClassLoader());
    // Keys are checked in the order phone, contactId, ttl, so when several are missing the
    // exception names only the first.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      // containsKey is true for a key mapped to null, so the null check is separate from the
      // presence check.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contactId")) {
      long contactId;
      // Bundle.getLong returns 0 rather than throwing when the key holds a value of another type,
      // so a mistyped contactId arrives as 0.
      contactId = bundle.getLong("contactId");
      __result.arguments.put("contactId", contactId);
    } else {
      throw new IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ttl")) {
      int ttl;
      ttl = bundle.getInt("ttl");
      __result.arguments.put("ttl", ttl);
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    if (savedStateHandle.contains("phone")) {
      String phone;
      // SavedStateHandle.get returns Object, so each value is cast here and a wrongly typed value
      // fails with ClassCastException.
      phone = (String)savedStateHandle.get("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("contactId")) {
      long contactId;
      // The cast unboxes a Long; an Integer stored under contactId throws ClassCastException,
      // unlike the Bundle path, which yields 0.
      contactId = (long)savedStateHandle.get("contactId");
      __result.arguments.put("contactId", contactId);
    } else {
      throw new IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ttl")) {
      int ttl;
      ttl = (int)savedStateHandle.get("ttl");
      __result.arguments.put("ttl", ttl);
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPhone() {
    // Returns null only when the phone key is absent; instances from the readers or the Builder
    // always have it.
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unused")
  public long getContactId() {
    return (long) arguments.get("contactId");
  }

  @SuppressWarnings("unused")
  public int getTtl() {
    return (int) arguments.get("ttl");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each value is written with the typed put matching the getter that fromBundle uses, so
    // getLong and getInt read them back unchanged.
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    if (arguments.containsKey("contactId")) {
      long contactId = (long) arguments.get("contactId");
      __result.putLong("contactId", contactId);
    }
    if (arguments.containsKey("ttl")) {
      int ttl = (int) arguments.get("ttl");
      __result.putInt("ttl", ttl);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle is filled under the same key names that fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.set("phone", phone);
    }
    if (arguments.containsKey("contactId")) {
      long contactId = (long) arguments.get("contactId");
      __result.set("contactId", contactId);
    }
    if (arguments.containsKey("ttl")) {
      int ttl = (int) arguments.get("ttl");
      __result.set("ttl", ttl);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass is compared rather than instanceof, so only exact ConfirmFragmentArgs instances can
    // be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmFragmentArgs that = (ConfirmFragmentArgs) object;
    // For each argument, presence in both maps is compared before the value.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
      return false;
    }
    if (getContactId() != that.getContactId()) {
      return false;
    }
    if (arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
      return false;
    }
    if (getTtl() != that.getTtl()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    // Folds the long into an int by XOR of its high and low halves; for contactId 4294967297,
    // (2^32 + 1) ^ 1 gives 2^32, and the int cast leaves 0.
    result = 31 * result + (int) (getContactId() ^ (getContactId() >>> 32));
    result = 31 * result + getTtl();
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmFragmentArgs{"
        + "phone=" + getPhone()
        + ", contactId=" + getContactId()
        + ", ttl=" + getTtl()
        + "}";
  }

  /**
   * Mutable counterpart whose setters replace map entries and return the same Builder for
   * chaining; build can be called repeatedly, and each call snapshots the map as it stands then.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String phone, long contactId, int ttl) {
      // @NonNull is not enforced at runtime, so a null phone is rejected explicitly here and in
      // setPhone.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      this.arguments.put("contactId", contactId);
      this.arguments.put("ttl", ttl);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull ConfirmFragmentArgs original) {
      // Copies the original's entries so that edits on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ConfirmFragmentArgs build() {
      ConfirmFragmentArgs result = new ConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public Builder setContactId(long contactId) {
      this.arguments.put("contactId", contactId);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public Builder setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unused")
    public long getContactId() {
      return (long) arguments.get("contactId");
    }

    @SuppressWarnings("unused")
    public int getTtl() {
      return (int) arguments.get("ttl");
    }
  }
}
