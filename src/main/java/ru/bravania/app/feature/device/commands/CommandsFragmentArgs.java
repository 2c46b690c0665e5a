/*
 * Carries the one navigation argument, the boolean editModeOnly, into the commands screen. Values
 * enter through fromBundle, fromSavedStateHandle or the Builder and are kept in a name-keyed map.
 * They leave through toBundle or toSavedStateHandle. Both parsing entry points always store a
 * value, defaulting to false when the key is absent, while a Builder stores one only after
 * setEditModeOnly. equals, hashCode and toString all read the stored flag through getEditModeOnly.
 */
package ru.bravania.app.feature.device.commands;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommandsFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. editModeOnly is the only key used, and its value is held
   * boxed as a Boolean.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CommandsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CommandsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommandsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CommandsFragmentArgs __result = new CommandsFragmentArgs();
    // The class loader is set before any read, so values unparcelled from the bundle resolve
    // against this class's loader.
    bundle.setClassLoader(CommandsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editModeOnly")) {
      boolean editModeOnly;
      editModeOnly = bundle.getBoolean("editModeOnly");
      __result.arguments.put("editModeOnly", editModeOnly);
    } else {
      // A missing key defaults to false, so an instance parsed from a Bundle always holds the
      // flag.
      __result.arguments.put("editModeOnly", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommandsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CommandsFragmentArgs __result = new CommandsFragmentArgs();
    if (savedStateHandle.contains("editModeOnly")) {
      boolean editModeOnly;
      editModeOnly = savedStateHandle.get("editModeOnly");
      __result.arguments.put("editModeOnly", editModeOnly);
    } else {
      // The same false default as fromBundle applies, so both parsing routes yield equal objects
      // for input that lacks the key.
      __result.arguments.put("editModeOnly", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getEditModeOnly() {
    // Reads the boxed value written by fromBundle, fromSavedStateHandle or Builder.setEditModeOnly
    // and unboxes it through the cast.
    return (boolean) arguments.get("editModeOnly");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key writes false, so the output always has editModeOnly. For example, args from
    // new Builder().build() still serialize as editModeOnly=false.
    if (arguments.containsKey("editModeOnly")) {
      boolean editModeOnly = (boolean) arguments.get("editModeOnly");
      __result.putBoolean("editModeOnly", editModeOnly);
    } else {
      __result.putBoolean("editModeOnly", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing into a fresh SavedStateHandle with the same false default.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("editModeOnly")) {
      boolean editModeOnly = (boolean) arguments.get("editModeOnly");
      __result.set("editModeOnly", editModeOnly);
    } else {
      __result.set("editModeOnly", false);
    }
    return __result;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommandsFragmentArgs that = (CommandsFragmentArgs) object;
    // Key presence is compared first. An instance with no stored value therefore differs from one
    // holding false, even though both serialize to false.
    if (arguments.containsKey("editModeOnly") != that.arguments.containsKey("editModeOnly")) {
      return false;
    }
    if (getEditModeOnly() != that.getEditModeOnly()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes with 31, so true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getEditModeOnly() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommandsFragmentArgs{"
        + "editModeOnly=" + getEditModeOnly()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder has its own map. build() copies it into the new args, so later setter calls do
     * not change instances that were already built.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CommandsFragmentArgs original) {
      // Copies the original's entries, so edits made through this Builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CommandsFragmentArgs build() {
      CommandsFragmentArgs result = new CommandsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEditModeOnly(boolean editModeOnly) {
      this.arguments.put("editModeOnly", editModeOnly);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getEditModeOnly() {
      return (boolean) arguments.get("editModeOnly");
    }
  }
}
