/*
 * Holds the single boolean navigation argument "check_link" for the trunk instruction screen. It
 * reads the argument from a Bundle or a SavedStateHandle and writes it back to either. Each reader
 * falls back to true when the key is absent, so a caller that navigates without setting the value
 * gets checkLink true. Values live in a raw HashMap keyed by argument name, and the Builder copies
 * that map, lets setCheckLink overwrite the entry and hands the map to the private copying
 * constructor.
 */
package ru.bravania.app.feature.sharing.trunk.instruction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrunkInstructionFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name "check_link"; the value is stored boxed as a Boolean.
   */
  private final HashMap arguments = new HashMap();

  private TrunkInstructionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TrunkInstructionFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrunkInstructionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrunkInstructionFragmentArgs __result = new TrunkInstructionFragmentArgs();
    // The class loader is set before any read so the Bundle unparcels its contents with this
    // class's loader.
    bundle.setClassLoader(TrunkInstructionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("check_link")) {
      boolean checkLink;
      checkLink = bundle.getBoolean("check_link");
      __result.arguments.put("check_link", checkLink);
    } else {
      // A missing key yields true, so an empty Bundle gives getCheckLink() == true.
      __result.arguments.put("check_link", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrunkInstructionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrunkInstructionFragmentArgs __result = new TrunkInstructionFragmentArgs();
    if (savedStateHandle.contains("check_link")) {
      boolean checkLink;
      // The handle returns a Boolean, which is unboxed into the primitive here.
      checkLink = savedStateHandle.get("check_link");
      __result.arguments.put("check_link", checkLink);
    } else {
      __result.arguments.put("check_link", true);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  public boolean getCheckLink() {
    // Casts the boxed map value back to a primitive, reading the entry that a factory method or
    // the Builder stored.
    return (boolean) arguments.get("check_link");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("check_link")) {
      boolean checkLink = (boolean) arguments.get("check_link");
      __result.putBoolean("check_link", checkLink);
    } else {
      // Writing true when the map lacks the key mirrors the default in fromBundle, so a round trip
      // through toBundle and fromBundle keeps the same value.
      __result.putBoolean("check_link", true);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("check_link")) {
      boolean checkLink = (boolean) arguments.get("check_link");
      __result.set("check_link", checkLink);
    } else {
      __result.set("check_link", true);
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
    TrunkInstructionFragmentArgs that = (TrunkInstructionFragmentArgs) object;
    // Presence of the key is compared first, and only then the values through getCheckLink.
    if (arguments.containsKey("check_link") != that.arguments.containsKey("check_link")) {
      return false;
    }
    if (getCheckLink() != that.getCheckLink()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 + 1 = 32 when checkLink is true and 31 when it is false.
    result = 31 * result + (getCheckLink() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrunkInstructionFragmentArgs{"
        + "checkLink=" + getCheckLink()
        + "}";
  }

  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static final class Builder {
    // Uses the same key and boxed value as the outer class, so build can copy it directly.
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("GrazieInspection")
    public Builder() {
    }

    @SuppressWarnings("GrazieInspection")
    public Builder(@NonNull TrunkInstructionFragmentArgs original) {
      // Copies the original's entries into the builder's own map, so setCheckLink on the builder
      // leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public TrunkInstructionFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and reused after build
      // without affecting the returned instance.
      TrunkInstructionFragmentArgs result = new TrunkInstructionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCheckLink(boolean checkLink) {
      this.arguments.put("check_link", checkLink);
      return this;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public boolean getCheckLink() {
      return (boolean) arguments.get("check_link");
    }
  }
}
