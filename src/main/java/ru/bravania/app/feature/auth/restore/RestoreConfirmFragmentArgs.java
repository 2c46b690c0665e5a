/*
 * Reads, holds and writes the single required code argument for the restore confirmation
 * destination. Instances come from the Builder or from fromBundle or fromSavedStateHandle, and the
 * two readers reject a missing or null code. toBundle and toSavedStateHandle write the value back
 * under the same key. Values sit in a private HashMap keyed by argument name, and equals and
 * hashCode look only at its code entry.
 */
package ru.bravania.app.feature.auth.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreConfirmFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves after construction.
   */
  private RestoreConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RestoreConfirmFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so later builder setters do not
    // change an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RestoreConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RestoreConfirmFragmentArgs __result = new RestoreConfirmFragmentArgs();
    // Sets the Bundle's class loader before any read, so stored values are unparcelled with this
    // app's classes.
    bundle.setClassLoader(RestoreConfirmFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, since code has
    // no default; only a non-null string reaches the map.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RestoreConfirmFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RestoreConfirmFragmentArgs __result = new RestoreConfirmFragmentArgs();
    // Applies the same checks as fromBundle to a SavedStateHandle, so both sources yield the same
    // non-null code or the same exception.
    if (savedStateHandle.contains("code")) {
      String code;
      code = savedStateHandle.get("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCode() {
    return (String) arguments.get("code");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // A new Bundle is built on each call under the key code, which fromBundle reads, so
    // fromBundle(args.toBundle()) gives an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.putString("code", code);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.set("code", code);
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
    RestoreConfirmFragmentArgs that = (RestoreConfirmFragmentArgs) object;
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With code "a" (hash 97) the result is 31 + 97 = 128; unlike the direction classes, no action
    // id is mixed in.
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RestoreConfirmFragmentArgs{"
        + "code=" + getCode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    /**
     * Starts from a copy of another instance's arguments, so edits on the builder leave the
     * original untouched.
     */
    public Builder(@NonNull RestoreConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RestoreConfirmFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several instances that stay
      // independent of each other.
      RestoreConfirmFragmentArgs result = new RestoreConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCode() {
      return (String) arguments.get("code");
    }
  }
}
