/*
 * Builds the NavDirections objects the personalization screen hands to the Navigation component
 * for its five outgoing destinations. Each static factory returns either a bare
 * ActionOnlyNavDirections, for the telemetry editor, which takes no arguments, or a new instance
 * of a nested action class whose optional arguments live in a private HashMap. A caller may chain
 * a setter on that instance before navigating. getArguments() then copies the map into a Bundle
 * and writes a default for any key that was never set. The action id and the stored argument
 * together drive each action's equality, hash and string form.
 */
package ru.bravania.app.feature.device.settings.personalization;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

public class PersonalizationFragmentDirections {
  /**
   * Private, so the class only holds static factories and no instance of it is ever made.
   */
  private PersonalizationFragmentDirections() {
  }

  /**
   * Returns a fresh action with editModeOnly unset, so the destination receives false unless
   * setEditModeOnly is called before navigating.
   */
  public static ActionPersonalizationFragmentToCommandsFragment actionPersonalizationFragmentToCommandsFragment(
      ) {
    return new ActionPersonalizationFragmentToCommandsFragment();
  }

  /**
   * Returns an action with device_id unset; getArguments() then sends -1 until setDeviceId is
   * called. The measure-unit and main-screen factories below follow the same rule.
   */
  public static ActionPersonalizationFragmentToVehiclesFragment actionPersonalizationFragmentToVehiclesFragment(
      ) {
    return new ActionPersonalizationFragmentToVehiclesFragment();
  }

  /**
   * Telemetry editing passes no arguments, so a plain ActionOnlyNavDirections carrying only the
   * action id is enough and there is no nested class for it.
   */
  public static NavDirections actionPersonalizationFragmentToEditTelemetryFragment() {
    return new ActionOnlyNavDirections(R.id.action_personalizationFragment_to_editTelemetryFragment);
  }

  public static ActionPersonalizationFragmentToMeasureUnitFragment actionPersonalizationFragmentToMeasureUnitFragment(
      ) {
    return new ActionPersonalizationFragmentToMeasureUnitFragment();
  }

  public static ActionPersonalizationFragmentToMainScreenSettingsFragment actionPersonalizationFragmentToMainScreenSettingsFragment(
      ) {
    return new ActionPersonalizationFragmentToMainScreenSettingsFragment();
  }

  public static class ActionPersonalizationFragmentToCommandsFragment implements NavDirections {
    /**
     * Holds only the values explicitly set; an absent key tells getArguments() to use the default.
     * The raw map stores values boxed, and every getter casts them back.
     */
    private final HashMap arguments = new HashMap();

    private ActionPersonalizationFragmentToCommandsFragment() {
    }

    public ActionPersonalizationFragmentToCommandsFragment setEditModeOnly(boolean editModeOnly) {
      // The boolean is autoboxed to Boolean, which is what the (boolean) casts in the getters
      // unbox.
      this.arguments.put("editModeOnly", editModeOnly);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A key never set still reaches the destination, as false, so the receiving side always
      // finds editModeOnly in its Bundle.
      if (arguments.containsKey("editModeOnly")) {
        boolean editModeOnly = (boolean) arguments.get("editModeOnly");
        __result.putBoolean("editModeOnly", editModeOnly);
      } else {
        __result.putBoolean("editModeOnly", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_personalizationFragment_to_commandsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getEditModeOnly() {
      // Unboxes the stored value, so call setEditModeOnly first: on an unset key the map returns
      // null and the unboxing throws NullPointerException. equals, hashCode and toString all go
      // through this getter.
      return (boolean) arguments.get("editModeOnly");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPersonalizationFragmentToCommandsFragment that = (ActionPersonalizationFragmentToCommandsFragment) object;
      // Presence is compared before value, so an action whose key was set explicitly never equals
      // one whose key was left unset.
      if (arguments.containsKey("editModeOnly") != that.arguments.containsKey("editModeOnly")) {
        return false;
      }
      if (getEditModeOnly() != that.getEditModeOnly()) {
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
      // true counts as 1 and false as 0 in the usual 31-multiplier scheme. For example, true gives
      // 31*1+1 = 32, and then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getEditModeOnly() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPersonalizationFragmentToCommandsFragment(actionId=" + getActionId() + "){"
          + "editModeOnly=" + getEditModeOnly()
          + "}";
    }
  }

  public static class ActionPersonalizationFragmentToVehiclesFragment implements NavDirections {
    /**
     * Same semantics as the commands action's map, but keyed by "device_id", which must match the
     * key the destination reads.
     */
    private final HashMap arguments = new HashMap();

    private ActionPersonalizationFragmentToVehiclesFragment() {
    }

    public ActionPersonalizationFragmentToVehiclesFragment setDeviceId(long deviceId) {
      // The long is boxed to Long, and getDeviceId's cast back to long relies on this key only
      // ever holding a Long.
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (long) arguments.get("device_id");
        __result.putLong("device_id", deviceId);
      } else {
        // -1 is sent when no device was chosen, so the destination always finds device_id in its
        // Bundle.
        __result.putLong("device_id", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_personalizationFragment_to_vehiclesFragment;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      // Throws NullPointerException on unboxing if setDeviceId was never called.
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
      ActionPersonalizationFragmentToVehiclesFragment that = (ActionPersonalizationFragmentToVehiclesFragment) object;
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
      // Folds the 64-bit id into 32 bits the way Long.hashCode does. For id 5, 5 ^ 0 = 5, so the
      // result is 31*(31*1+5) + actionId = 1116 + actionId.
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPersonalizationFragmentToVehiclesFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  public static class ActionPersonalizationFragmentToMeasureUnitFragment implements NavDirections {
    /**
     * Same layout and defaults as the vehicles action; only the action id in getActionId()
     * differs.
     */
    private final HashMap arguments = new HashMap();

    private ActionPersonalizationFragmentToMeasureUnitFragment() {
    }

    public ActionPersonalizationFragmentToMeasureUnitFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (long) arguments.get("device_id");
        __result.putLong("device_id", deviceId);
      } else {
        // Default of -1 when setDeviceId was not called, matching the other device-scoped actions.
        __result.putLong("device_id", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_personalizationFragment_to_measureUnitFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionPersonalizationFragmentToMeasureUnitFragment that = (ActionPersonalizationFragmentToMeasureUnitFragment) object;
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
      return "ActionPersonalizationFragmentToMeasureUnitFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  public static class ActionPersonalizationFragmentToMainScreenSettingsFragment implements NavDirections {
    /**
     * Again the same device_id handling; it differs only by its action id and class name, which
     * also keeps equals from matching the other actions.
     */
    private final HashMap arguments = new HashMap();

    private ActionPersonalizationFragmentToMainScreenSettingsFragment() {
    }

    public ActionPersonalizationFragmentToMainScreenSettingsFragment setDeviceId(long deviceId) {
      this.arguments.put("device_id", deviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device_id")) {
        long deviceId = (long) arguments.get("device_id");
        __result.putLong("device_id", deviceId);
      } else {
        // Sends -1 when no device id was set.
        __result.putLong("device_id", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_personalizationFragment_to_mainScreenSettingsFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionPersonalizationFragmentToMainScreenSettingsFragment that = (ActionPersonalizationFragmentToMainScreenSettingsFragment) object;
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
      return "ActionPersonalizationFragmentToMainScreenSettingsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }
}
