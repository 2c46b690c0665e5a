/*
 * Holds the single required reminderId argument for the reminder info screen, read from a Bundle
 * or a SavedStateHandle and written back to either. Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so an instance they return always holds a non-null
 * id. Builder starts from an existing instance or from an id, and build copies its map into a new
 * instance. equals compares whether the key is present and its value, while hashCode uses only the
 * value.
 */
package ru.bravania.app.feature.reminders.info;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReminderInfoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ReminderInfoFragmentArgs() {
  }

  private ReminderInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReminderInfoFragmentArgs fromBundle(Bundle bundle) {
    ReminderInfoFragmentArgs __result = new ReminderInfoFragmentArgs();
    bundle.setClassLoader(ReminderInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reminderId")) {
      String reminderId;
      reminderId = bundle.getString("reminderId");
      // A key that is present but holds null is rejected just like a missing key, so a bundle
      // holding reminderId=null throws here.
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reminderId", reminderId);
    } else {
      throw new IllegalArgumentException("Required argument \"reminderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ReminderInfoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ReminderInfoFragmentArgs __result = new ReminderInfoFragmentArgs();
    if (savedStateHandle.contains("reminderId")) {
      String reminderId;
      // The cast assumes the handle stored a String, so a value of another type ends in
      // ClassCastException rather than IllegalArgumentException.
      reminderId = (String)savedStateHandle.get("reminderId");
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reminderId", reminderId);
    } else {
      throw new IllegalArgumentException("Required argument \"reminderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getReminderId() {
    return (String) arguments.get("reminderId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check leaves an absent argument out of the bundle rather than writing a null entry
    // for it.
    if (arguments.containsKey("reminderId")) {
      String reminderId = (String) arguments.get("reminderId");
      __result.putString("reminderId", reminderId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reminderId")) {
      String reminderId = (String) arguments.get("reminderId");
      __result.set("reminderId", reminderId);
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
    ReminderInfoFragmentArgs that = (ReminderInfoFragmentArgs) object;
    // Presence is compared before the values because a missing key and a stored null both read
    // back as null from getReminderId.
    if (arguments.containsKey("reminderId") != that.arguments.containsKey("reminderId")) {
      return false;
    }
    if (getReminderId() != null ? !getReminderId().equals(that.getReminderId()) : that.getReminderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31, so equal ids give equal hashes, and a null id contributes
    // 0, giving 31*1+0=31.
    result = 31 * result + (getReminderId() != null ? getReminderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReminderInfoFragmentArgs{"
        + "reminderId=" + getReminderId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ReminderInfoFragmentArgs original) {
      // The entries are copied, so changes made through this builder leave the original instance
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String reminderId) {
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reminderId", reminderId);
    }

    public ReminderInfoFragmentArgs build() {
      // The new instance copies the builder's map, so the builder can be changed and built again
      // without altering instances it already returned.
      ReminderInfoFragmentArgs result = new ReminderInfoFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like the readers do and returns this builder so setter calls can be chained
     * before build.
     */
    public ReminderInfoFragmentArgs.Builder setReminderId(String reminderId) {
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reminderId", reminderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getReminderId() {
      return (String) arguments.get("reminderId");
    }
  }
}
