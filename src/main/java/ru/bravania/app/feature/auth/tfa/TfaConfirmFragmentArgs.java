/*
 * Holds the single required int argument ttl for the two-factor confirmation screen and converts
 * it between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle
 * read the value and throw IllegalArgumentException when the key is absent. toBundle and
 * toSavedStateHandle write it back under the same key. The nested Builder creates or copies the
 * map of values and hands it to the private constructor.
 */
package ru.bravania.app.feature.auth.tfa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TfaConfirmFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. Every public construction path puts ttl or copies a
   * map that already holds it, so getTtl always finds an Integer.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TfaConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TfaConfirmFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TfaConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TfaConfirmFragmentArgs __result = new TfaConfirmFragmentArgs();
    // Sets the class loader before the bundle is read, so any parcelled values unmarshal with this
    // class's loader.
    bundle.setClassLoader(TfaConfirmFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("ttl")) {
      int ttl;
      ttl = bundle.getInt("ttl");
      __result.arguments.put("ttl", ttl);
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TfaConfirmFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TfaConfirmFragmentArgs __result = new TfaConfirmFragmentArgs();
    if(savedStateHandle.contains("ttl")) {
      Integer ttl;
      ttl = savedStateHandle.get("ttl");
      // unboxing rejects a null value
      __result.arguments.put("ttl", ttl.intValue());
    } else {
      throw new IllegalArgumentException("Required argument \"ttl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTtl() {
    return (Integer) arguments.get("ttl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if(arguments.containsKey("ttl")) {
      int ttl = (Integer) arguments.get("ttl");
      __result.putInt("ttl", ttl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if(arguments.containsKey("ttl")) {
      int ttl = (Integer) arguments.get("ttl");
      __result.set("ttl", ttl);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if(this == object) {
        return true;
    }
    if(object == null || getClass() != object.getClass()) {
        return false;
    }
    TfaConfirmFragmentArgs that = (TfaConfirmFragmentArgs) object;
    if(arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
        return false;
    }
    // Both sides always hold ttl, so equality reduces to comparing the two ints; for example, ttl
    // 60 against 60 is equal, and 60 against 30 is not.
    if(getTtl() != that.getTtl()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + ttl, so ttl 60 gives 91; this stays consistent with equals, which compares
    // only ttl.
    result = 31 * result + getTtl();
    return result;
  }

  @Override
  public String toString() {
    return "TfaConfirmFragmentArgs{"
        + "ttl=" + getTtl()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int ttl) {
      this.arguments.put("ttl", ttl);
    }

    /**
     * Copies the original's entries into this builder's own map, so later setTtl calls leave the
     * original instance unchanged.
     */
    public Builder(@NonNull TfaConfirmFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TfaConfirmFragmentArgs build() {
      // The constructor copies this map with putAll, so later setTtl calls on the same builder do
      // not change arguments that were already built.
      TfaConfirmFragmentArgs result = new TfaConfirmFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTtl() {
      return (Integer) arguments.get("ttl");
    }
  }
}
