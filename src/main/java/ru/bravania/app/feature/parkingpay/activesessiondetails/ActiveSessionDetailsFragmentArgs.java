/*
 * Holds the one required navigation argument of the active-session details screen, an
 * ActiveSessionDetailsData stored under the key "data", and converts it between a Bundle, a
 * SavedStateHandle and this typed object. fromBundle and fromSavedStateHandle read and validate an
 * incoming value, and toBundle and toSavedStateHandle write it back out. The nested Builder
 * creates or edits instances before build. Every path that adds the key rejects a missing or null
 * value, so each instance made through these paths carries non-null data, and all methods read it
 * through the same key of the shared arguments map.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData;

public class ActiveSessionDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "data" is ever written, and equals, hashCode and
   * both writers look it up by that key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map or throw before returning.
   */
  private ActiveSessionDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ActiveSessionDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so later changes to the Builder's map do not reach this instance; the
    // stored value object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActiveSessionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActiveSessionDetailsFragmentArgs __result = new ActiveSessionDetailsFragmentArgs();
    // Set before any read so the Bundle can unparcel the app's own ActiveSessionDetailsData class,
    // which the default class loader may not find.
    bundle.setClassLoader(ActiveSessionDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // The Bundle can only carry the value if its type is Parcelable or Serializable; the test
      // runs on the class, so it gives the same answer on every call.
      if (!Parcelable.class.isAssignableFrom(ActiveSessionDetailsData.class) && !Serializable.class.isAssignableFrom(ActiveSessionDetailsData.class)) {
        throw new UnsupportedOperationException(ActiveSessionDetailsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type stored under "data" makes this cast throw ClassCastException, not
      // IllegalArgumentException.
      ActiveSessionDetailsData data = (ActiveSessionDetailsData) bundle.get("data");
      // A present key holding null is rejected just like a missing key, since the argument is
      // declared non-null.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.O
  )
  @SuppressWarnings("unchecked")
  public static ActiveSessionDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ActiveSessionDetailsFragmentArgs __result = new ActiveSessionDetailsFragmentArgs();
    // Unlike fromBundle, this path neither sets a class loader nor checks for Parcelable or
    // Serializable support; the presence and null rules are the same.
    if (savedStateHandle.contains("data")) {
      ActiveSessionDetailsData data = (ActiveSessionDetailsData) savedStateHandle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActiveSessionDetailsData getData() {
    // Returns the value under "data"; the @NonNull promise holds because every creation path
    // refuses a null value.
    return (ActiveSessionDetailsData) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty Bundle rather than an error.
    if (arguments.containsKey("data")) {
      ActiveSessionDetailsData data = (ActiveSessionDetailsData) arguments.get("data");
      // Parcelable is tried first, so a type that implements both interfaces is written with
      // putParcelable; a null value also takes this branch and stores a null entry.
      if (Parcelable.class.isAssignableFrom(ActiveSessionDetailsData.class) || data == null) {
        __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(ActiveSessionDetailsData.class)) {
        __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(ActiveSessionDetailsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.O
  )
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("data")) {
      ActiveSessionDetailsData data = (ActiveSessionDetailsData) arguments.get("data");
      // Same choice as in toBundle; the cast only changes the static type given to set, so each
      // branch stores the same object under "data".
      if (Parcelable.class.isAssignableFrom(ActiveSessionDetailsData.class) || data == null) {
        __result.set("data", (Parcelable) Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(ActiveSessionDetailsData.class)) {
        __result.set("data", (Serializable) Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(ActiveSessionDetailsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ActiveSessionDetailsFragmentArgs that = (ActiveSessionDetailsFragmentArgs) object;
    // Instances are equal only if both have or both lack the key and their values are equal by
    // equals; two instances lacking it both return null from getData and compare equal.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With data whose hashCode is 5, the result is 31 * 1 + 5 = 36; with no data it is 31, which
    // keeps this consistent with equals.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActiveSessionDetailsFragmentArgs{"
        + "data=" + getData()
        + "}";
  }

  /**
   * Start from a data value or an existing instance, change it with setData, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ActiveSessionDetailsFragmentArgs original) {
      // Starts from a copy of the original's map, so setData here leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ActiveSessionDetailsData data) {
      // The annotation does not stop a null at run time, so this check throws
      // IllegalArgumentException instead.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ActiveSessionDetailsFragmentArgs build() {
      // The new instance copies this map, so a setData after build changes neither this build nor
      // any earlier one.
      ActiveSessionDetailsFragmentArgs result = new ActiveSessionDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setData(@NonNull ActiveSessionDetailsData data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value; returning this lets calls chain before build.
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActiveSessionDetailsData getData() {
      return (ActiveSessionDetailsData) arguments.get("data");
    }
  }
}
