/*
 * Carries the two navigation arguments of the command sound screen, the strings under "title" and
 * "key", in a raw HashMap. fromBundle and fromSavedStateHandle read both keys and throw
 * IllegalArgumentException when either is missing or null. toBundle and toSavedStateHandle write
 * back whichever keys the map holds. Builder starts from two strings or from a copy of existing
 * arguments, and build hands its map to the private constructor, which copies it. Equality and
 * hash depend only on the two values, so a round trip through a Bundle yields an equal object.
 */
package ru.bravania.app.feature.appsettings.sound;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the command sound screen: the title shown in its toolbar and the command key whose sound it edits.
 */
public class CmdSoundFragmentArgs implements NavArgs {
  /**
   * Uses raw types, so every read casts to String; every public path puts only strings here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the static readers use it, and they either fill both keys or throw.
   */
  private CmdSoundFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CmdSoundFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setting the title on a Builder after build does not change arguments
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CmdSoundFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CmdSoundFragmentArgs __result = new CmdSoundFragmentArgs();
    bundle.setClassLoader(CmdSoundFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present with a null value is rejected like an absent key, only with a
      // different message.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("key")) {
      String key;
      key = bundle.getString("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    // Reaching here means both keys were present and non-null.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CmdSoundFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CmdSoundFragmentArgs __result = new CmdSoundFragmentArgs();
    // Runs the same checks as fromBundle, so navigation and restored saved state accept and reject
    // the same inputs.
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("key")) {
      String key;
      key = savedStateHandle.get("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Non-null on every instance made through the public paths, since each of them requires both
    // keys.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKey() {
    return (String) arguments.get("key");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are present are written. On instances from the public paths, both always are.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.putString("key", key);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.set("key", key);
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
    CmdSoundFragmentArgs that = (CmdSoundFragmentArgs) object;
    // Presence is compared before value, so an absent key and a key mapped to null would count as
    // different.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: title "A" (hash 65) and key "B" (hash 66) give 31*(31+65)+66 = 3042. Equal
    // arguments give equal hashes because both methods use the same two values.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CmdSoundFragmentArgs{"
        + "title=" + getTitle()
        + ", key=" + getKey()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CmdSoundFragmentArgs original) {
      // Copies the map, so the builder's later changes leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, @NonNull String key) {
      // Title is checked and stored before key is checked, so when both are null the message names
      // title.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
    }

    @NonNull
    public CmdSoundFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      CmdSoundFragmentArgs result = new CmdSoundFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      // Setters reject null, which keeps both values non-null on built instances.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
    }

  }
}
