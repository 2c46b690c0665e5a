/*
 * Holds the one boolean navigation argument "finishOnBack" for the add-email screen in a
 * name-keyed HashMap and converts it to and from a Bundle or a SavedStateHandle. Both static
 * readers throw when the key is absent, so instances they return always carry the value. The
 * Builder either starts from an existing instance or from an explicit boolean, and build() passes
 * its map to the private constructor. Equality, hashing and the string form depend only on that
 * one value.
 */
package ru.bravania.app.feature.profile.contacts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddEmailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast and unbox, so reading a key that
   * was never stored would throw NullPointerException.
   */
  private final HashMap arguments = new HashMap();

    private AddEmailFragmentArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later Builder changes after
     * build() do not reach the built arguments.
     */
    private AddEmailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AddEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddEmailFragmentArgs __result = new AddEmailFragmentArgs();
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(AddEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("finishOnBack")) {
            boolean finishOnBack;
            finishOnBack = bundle.getBoolean("finishOnBack");
            __result.arguments.put("finishOnBack", finishOnBack);
        } else {
            // No default value is declared, so a missing key is an error rather than a silent
            // false.
            throw new IllegalArgumentException("Required argument \"finishOnBack\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddEmailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        AddEmailFragmentArgs __result = new AddEmailFragmentArgs();
        if (savedStateHandle.contains("finishOnBack")) {
            boolean finishOnBack;
            // The stored Boolean is unboxed into the primitive; a key present with a null value
            // would throw NullPointerException here.
            finishOnBack = savedStateHandle.<Boolean>get("finishOnBack");
            __result.arguments.put("finishOnBack", finishOnBack);
        } else {
            throw new IllegalArgumentException("Required argument \"finishOnBack\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnBack() {
        // Safe to unbox for instances from fromBundle, fromSavedStateHandle or Builder(boolean),
        // since each of those always stores the key.
        return (boolean) arguments.get("finishOnBack");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is absent nothing is written and an empty Bundle is returned.
        if (arguments.containsKey("finishOnBack")) {
            boolean finishOnBack = (boolean) arguments.get("finishOnBack");
            __result.putBoolean("finishOnBack", finishOnBack);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("finishOnBack")) {
            boolean finishOnBack = (boolean) arguments.get("finishOnBack");
            __result.set("finishOnBack", finishOnBack);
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
        AddEmailFragmentArgs that = (AddEmailFragmentArgs) object;
        // Presence is compared first, then the value, so two instances match only when both hold
        // the key with the same boolean.
        if (arguments.containsKey("finishOnBack") != that.arguments.containsKey("finishOnBack")) {
            return false;
        }
        if (getFinishOnBack() != that.getFinishOnBack()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, true gives 31 * 1 + 1 = 32 and false gives 31.
        result = 31 * result + (getFinishOnBack() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddEmailFragmentArgs{"
            + "finishOnBack=" + getFinishOnBack()
            + "}";
    }

    /**
     * Mutable builder for the arguments; it keeps its own map, separate from any instance it
     * copies or builds.
     */
    public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values, so one setter call followed by build() gives a
     * changed copy while the original stays as it was.
     */
    public Builder(AddEmailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
    }

    @NonNull
    public AddEmailFragmentArgs build() {
      AddEmailFragmentArgs result = new AddEmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFinishOnBack(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnBack() {
      return (boolean) arguments.get("finishOnBack");
    }
  }
}
