/*
 * Describes every navigation action out of the device settings screen, so callers build typed
 * NavDirections values instead of passing raw action ids. Actions with no arguments return
 * ActionOnlyNavDirections with a fixed resource id. Four actions (autostart, sensors,
 * notifications, OBD errors) take an optional "device_id" that becomes -1 in the Bundle when never
 * set. The geofences action requires the id at construction, so its Bundle always carries the
 * caller's value. Each argument class keeps its values in a HashMap keyed by the Bundle key, and
 * converts that map to a Bundle when navigation reads getArguments().
 */
package ru.bravania.app.feature.device.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

/**
 * Has only static members, and the private constructor blocks instantiation.
 */
public class DeviceSettingsFragmentDirections {
  private DeviceSettingsFragmentDirections() {
  }

  @NonNull
  public static ActionSettingsFragmentToAutostartFragment actionSettingsFragmentToAutostartFragment()
      {
    return new ActionSettingsFragmentToAutostartFragment();
  }

  @NonNull
  public static ActionSettingsFragmentToSensorsFragment actionSettingsFragmentToSensorsFragment() {
    return new ActionSettingsFragmentToSensorsFragment();
  }

  @NonNull
  public static ActionSettingsFragmentToNotificationsFragment actionSettingsFragmentToNotificationsFragment(
      ) {
    return new ActionSettingsFragmentToNotificationsFragment();
  }

  @NonNull
  public static ActionSettingsFragmentToObdErrorsFragment actionSettingsFragmentToObdErrorsFragment(
      ) {
    return new ActionSettingsFragmentToObdErrorsFragment();
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToBleSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_bleSettingsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPersonalizationFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_personalizationFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToReedFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_reedFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSmartComfortFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_smartComfortFragment);
  }

  @NonNull
  public static ActionSettingsFragmentToGeofencesFragment actionSettingsFragmentToGeofencesFragment(
      long deviceId) {
    return new ActionSettingsFragmentToGeofencesFragment(deviceId);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToVisionSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_visionSettingsFragment);
  }

  /**
   * Immutable in its action id but mutable in its arguments: setDeviceId() changes this instance
   * and returns it for chaining.
   */
  public static class ActionSettingsFragmentToAutostartFragment implements NavDirections {
    /**
     * A raw HashMap holding autoboxed Long values under the same key string later written to the
     * Bundle; a key's absence is how "not set" is told apart from any real id.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToAutostartFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToAutostartFragment setDeviceId(long deviceId) {
      // Calling this again replaces the earlier value, since the map holds one entry per key.
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Only a key that was set is copied; for example, after setDeviceId(42) the Bundle holds 42,
      // and without any call it holds -1.
      if (arguments.containsKey("device_id")) {
        long deviceId = (Long) arguments.get("device_id");
        __outArguments.putLong("device_id", deviceId);
      } else {
        __outArguments.putLong("device_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_autostartFragment;
    }

    public long getDeviceId() {
      // Unboxes the stored Long, so setDeviceId() must have run first; the -1 default that
      // getArguments() applies is not used here, and a missing key makes the unboxing throw
      // NullPointerException.
      return (long) arguments.get("device_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToAutostartFragment that = (ActionSettingsFragmentToAutostartFragment) object;
      // Two instances match only if both set the id or both left it unset, and then only if the
      // ids and action ids are equal.
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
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
      // Folds the 64-bit id into an int the same way Long.hashCode does; for deviceId 5 the fold
      // gives 5, result becomes 31 + 5 = 36, and the next line yields 31 * 36 + actionId = 1116 +
      // actionId.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the id through getDeviceId(), so the same precondition on setDeviceId() applies
      // here.
      return "ActionSettingsFragmentToAutostartFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }

  /**
   * Same optional "device_id" behaviour as the autostart action, aimed at the sensors destination.
   */
  public static class ActionSettingsFragmentToSensorsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToSensorsFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToSensorsFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (Long) arguments.get("device_id");
        __outArguments.putLong("device_id", deviceId);
      } else {
        // The -1 default is written as an int literal widened to long, so the Bundle entry is a
        // long either way.
        __outArguments.putLong("device_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_sensorsFragment;
    }

    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToSensorsFragment that = (ActionSettingsFragmentToSensorsFragment) object;
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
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
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToSensorsFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }

  /**
   * Same optional "device_id" handling, targeting the notifications destination; equality and
   * hashing again combine the id with the action id.
   */
  public static class ActionSettingsFragmentToNotificationsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToNotificationsFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToNotificationsFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (Long) arguments.get("device_id");
        __outArguments.putLong("device_id", deviceId);
      } else {
        __outArguments.putLong("device_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_notificationsFragment;
    }

    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToNotificationsFragment that = (ActionSettingsFragmentToNotificationsFragment) object;
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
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
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToNotificationsFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }

  /**
   * Same optional "device_id" handling, targeting the OBD errors destination.
   */
  public static class ActionSettingsFragmentToObdErrorsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToObdErrorsFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToObdErrorsFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (Long) arguments.get("device_id");
        __outArguments.putLong("device_id", deviceId);
      } else {
        __outArguments.putLong("device_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_obdErrorsFragment;
    }

    public long getDeviceId() {
      return (long) arguments.get("device_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToObdErrorsFragment that = (ActionSettingsFragmentToObdErrorsFragment) object;
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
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
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToObdErrorsFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }

  /**
   * Unlike its four siblings, it has no default value, because the only constructor always stores
   * the id.
   */
  public static class ActionSettingsFragmentToGeofencesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsFragmentToGeofencesFragment(long deviceId) {
      // Seeding the map here ensures the "device_id" key exists from construction on, so
      // getDeviceId() and the Bundle copy always find it.
      this.arguments.put("device_id", deviceId);
    }

    @NonNull
    public ActionSettingsFragmentToGeofencesFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // No else branch is needed, since the key is always present; the Bundle therefore always
      // carries the id that was last set.
      if (arguments.containsKey("device_id")) {
        long deviceId = (Long) arguments.get("device_id");
        __outArguments.putLong("device_id", deviceId);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_geofencesFragment;
    }

    public long getDeviceId() {
      // Always has a value to unbox because the constructor fills the key, so this getter does not
      // depend on a setDeviceId() call.
      return (long) arguments.get("device_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToGeofencesFragment that = (ActionSettingsFragmentToGeofencesFragment) object;
      // The key-presence check can only pass here, since both instances got the id from their
      // constructors; the id and action id comparisons decide the result.
      if (arguments.containsKey("device_id") != that.arguments.containsKey("device_id")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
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
      // Uses the same long-to-int fold as the other actions, so a negative id such as -1 folds to
      // 0 before the action id is mixed in.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToGeofencesFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }
}
