/*
 * Builds the navigation actions that leave the sounds screen, each carrying a title and a key as
 * string arguments. A caller picks one of the two static factories, may change the values through
 * the chaining setters, and hands the result to a navigation controller. The controller reads the
 * destination through getActionId and the values through getArguments. Both action classes keep
 * their values in a private map filled by the constructor, and differ only in class name and in
 * the action id they return.
 */
package ru.bravania.app.feature.appsettings.sound;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.appsettings.R;

/**
 * Actions that leave the sounds screen for one notification type or one command.
 */
public class SoundFragmentDirections {
  /**
   * Private so outside code cannot create instances; the class only holds the two static
   * factories.
   */
  private SoundFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException if title or key is null, because the constructor checks both
   * before storing them.
   */
  @NonNull
  public static ActionSoundFragmentToNotificationSettingsFragment actionSoundFragmentToNotificationSettingsFragment(@NonNull String title, @NonNull String key) {
    return new ActionSoundFragmentToNotificationSettingsFragment(title, key);
  }

  /**
   * Same contract as the notification factory, but the returned action leads to the command sounds
   * destination.
   */
  @NonNull
  public static ActionSoundFragmentToCmdSoundsSettingsFragment actionSoundFragmentToCmdSoundsSettingsFragment(@NonNull String title, @NonNull String key) {
    return new ActionSoundFragmentToCmdSoundsSettingsFragment(title, key);
  }

  /**
   * Holds the arguments for the notification settings destination; instances come only from the
   * factory above, because the constructor is private.
   */
  public static class ActionSoundFragmentToNotificationSettingsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Every path into it rejects null, so after construction
     * both "title" and "key" hold non-null strings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks title before storing it and key before storing it, so a null title throws before key
     * is looked at; in either case the half-filled object is lost with the exception.
     */
    @SuppressWarnings("unchecked")
    private ActionSoundFragmentToNotificationSettingsFragment(@NonNull String title, @NonNull String key) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
    }

    /**
     * Replaces the stored title and returns this, so calls can be chained, e.g. factory(t,
     * k).setTitle(a).setKey(b).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSoundFragmentToNotificationSettingsFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSoundFragmentToNotificationSettingsFragment setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies both strings into a fresh Bundle on each call under the same names; the containsKey
      // guards always pass here because the constructor stores both keys.
      Bundle __result = new Bundle();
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

    /**
     * Fixed action id from the module's resources, which the navigation controller uses to pick
     * the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_soundFragment_to_notificationSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // The cast cannot fail and the result is never null, since only non-null strings are stored
      // under this name.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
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
      ActionSoundFragmentToNotificationSettingsFragment that = (ActionSoundFragmentToNotificationSettingsFragment) object;
      // Both keys are always present, so the presence checks agree and equality rests on title,
      // key and the action id, which is constant within this class.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines title, key and action id with the 31 multiplier. Example: title "A" (hash 65) and
     * key "B" (hash 66) give 31+65=96, then 96*31+66=3042, then 3042*31=94302 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSoundFragmentToNotificationSettingsFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", key=" + getKey()
          + "}";
    }
  }

  /**
   * Same storage, null checks, equality and hashing as the notification action; only the class,
   * and so the action id from getActionId, differs, so objects of the two classes are never equal
   * even with the same title and key.
   */
  public static class ActionSoundFragmentToCmdSoundsSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSoundFragmentToCmdSoundsSettingsFragment(@NonNull String title, @NonNull String key) {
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
    @SuppressWarnings("unchecked")
    public ActionSoundFragmentToCmdSoundsSettingsFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSoundFragmentToCmdSoundsSettingsFragment setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the same two string entries as the notification action's bundle, so both actions
      // share one argument layout.
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      // The only value that separates this action from the notification action when navigating.
      return R.id.action_soundFragment_to_cmdSoundsSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The getClass comparison keeps the two action classes apart even though their fields match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSoundFragmentToCmdSoundsSettingsFragment that = (ActionSoundFragmentToCmdSoundsSettingsFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      // With the same title and key as the other class, the hash differs only through the action
      // id added last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSoundFragmentToCmdSoundsSettingsFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", key=" + getKey()
          + "}";
    }
  }

}
