/*
 * Holds the two arguments of the confirmation screen, a non-null phone number and an int ttl, in a
 * map keyed by argument name. They can be read from a Bundle or a SavedStateHandle, and either
 * source throws IllegalArgumentException when an argument is missing or the phone number is null.
 * Values can be written back to either form, and Builder creates or copies argument sets. A map
 * from fromBundle or fromSavedStateHandle always holds both keys, and so does Builder's (String,
 * int) constructor. The getters, equals, hashCode and toString rely on that.
 */
package ru.bravania.app.feature.profile.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The getters cast its entries back to String and int.
   */
  private final HashMap arguments = new HashMap();

  private ConfirmationFragmentArgs() {
  }

  /**
   * Copies the given map, so later changes to a Builder's map do not reach this object.
   */
  private ConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmationFragmentArgs __result = new ConfirmationFragmentArgs();
    // Set before any value is read so that any parcelled content in the bundle unmarshals with
    // this class's loader.
    bundle.setClassLoader(ConfirmationFragmentArgs.class.getClassLoader());
    // phoneNumber is required. A missing key and a null value are both rejected with
    // IllegalArgumentException.
    if (bundle.containsKey("phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ttl")) {
      int ttl;
      // ttl needs no null check because getInt returns a primitive.
      ttl = bundle.getInt("ttl");
      __result.arguments.put("ttl", ttl);
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmationFragmentArgs __result = new ConfirmationFragmentArgs();
    // Applies the same required-argument rules as fromBundle, but reads from the saved-state
    // handle.
    if (savedStateHandle.contains("phoneNumber")) {
      String phoneNumber;
      phoneNumber = savedStateHandle.get("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ttl")) {
      Integer ttl;
      ttl = savedStateHandle.get("ttl");
      // Unboxing fails on a null value
      ttl.intValue();
      // Stored as the boxed Integer, which getTtl later unboxes.
      __result.arguments.put("ttl", ttl);
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public int getTtl() {
    // Unboxes the stored value. A map built through fromBundle, fromSavedStateHandle or
    // Builder(String, int) always holds ttl.
    return (int) arguments.get("ttl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys that are present, so an absent argument leaves no entry instead of a
    // default.
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("ttl")) {
      int ttl = (int) arguments.get("ttl");
      __result.putInt("ttl", ttl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same present-keys rule as toBundle, but fills a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.set("phoneNumber", phoneNumber);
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmationFragmentArgs that = (ConfirmationFragmentArgs) object;
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    // Compares phone numbers in a null-safe way: both null counts as equal, and only one null
    // counts as different.
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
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
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    // Example: phoneNumber "1" has hashCode 49, so result is 31*1+49 = 80. With ttl 60 it becomes
    // 31*80+60 = 2540.
    result = 31 * result + getTtl();
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmationFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + ", ttl=" + getTtl()
        + "}";
  }

  /**
   * Assembles argument sets in its own map. build passes that map to the private constructor,
   * which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String phoneNumber, int ttl) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      this.arguments.put("ttl", ttl);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmationFragmentArgs build() {
      // Because the constructor copies the map, using the builder again after build does not
      // change results already built.
      ConfirmationFragmentArgs result = new ConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTtl(int ttl) {
      // No range check, so zero and negative ttl values are stored as given.
      this.arguments.put("ttl", ttl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public int getTtl() {
      return (int) arguments.get("ttl");
    }
  }
}
