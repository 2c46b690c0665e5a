/*
 * Lists the navigation actions available from the control screen as static methods, each returning
 * NavDirections that a NavController can follow. Most actions carry no arguments and just wrap an
 * action id in ActionOnlyNavDirections. The commands-screen action instead returns a mutable
 * object whose editModeOnly flag is written into the argument Bundle. That flag is read on the
 * receiving side by CommandsFragmentArgs, and both sides default it to false. The outer class
 * holds no state.
 */
package ru.bravania.app.feature.device.control;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

public class ControlFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only way to use the class.
   */
  private ControlFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionControlFragmentToFullscreenMapFragment() {
    // Each call returns a fresh ActionOnlyNavDirections whose arguments Bundle is empty, so the
    // destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_fullscreenMapFragment);
  }

  @NonNull
  public static ActionControlFragmentToCommandsFragment actionControlFragmentToCommandsFragment() {
    // The returned action starts with no flag stored. Callers may chain setEditModeOnly before
    // navigating; otherwise getArguments sends false.
    return new ActionControlFragmentToCommandsFragment();
  }

  @NonNull
  public static NavDirections actionControlFragmentToMapSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_mapSettingsFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_historyFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToReedFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_reedFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToSimFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_simFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToSimFragmentClearBackStack() {
    // Differs from actionControlFragmentToSimFragment only in the action id it wraps.
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_simFragment_clearBackStack);
  }

  @NonNull
  public static NavDirections actionControlFragmentToSmartComfortFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_smartComfortFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToElectricStatusesFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_electricStatusesFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToChartFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_chartFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToSmartComfortHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_smartComfortHelpFragment);
  }

  @NonNull
  public static NavDirections actionControlFragmentToPersonalizationFragment() {
    return new ActionOnlyNavDirections(R.id.action_controlFragment_to_personalizationFragment);
  }

  public static class ActionControlFragmentToCommandsFragment implements NavDirections {
    /**
     * Name-keyed argument map that stays empty until setEditModeOnly is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionControlFragmentToCommandsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionControlFragmentToCommandsFragment setEditModeOnly(boolean editModeOnly) {
      // Returns this, so the setter can be chained directly onto
      // actionControlFragmentToCommandsFragment().
      this.arguments.put("editModeOnly", editModeOnly);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent key falls back to false, so the Bundle always carries editModeOnly. This matches
      // the default CommandsFragmentArgs.fromBundle applies when reading it.
      if (arguments.containsKey("editModeOnly")) {
        boolean editModeOnly = (boolean) arguments.get("editModeOnly");
        __result.putBoolean("editModeOnly", editModeOnly);
      } else {
        __result.putBoolean("editModeOnly", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // A fixed id, which equals and hashCode use alongside the flag.
      return R.id.action_controlFragment_to_commandsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getEditModeOnly() {
      return (boolean) arguments.get("editModeOnly");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionControlFragmentToCommandsFragment that = (ActionControlFragmentToCommandsFragment) object;
      // Key presence is compared first. A fresh action and one explicitly set to false both send
      // false, yet they are not equal.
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
      result = 31 * result + (getEditModeOnly() ? 1 : 0);
      // With the flag true, the first step gives 32. This step then gives 31*32 = 992 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionControlFragmentToCommandsFragment(actionId=" + getActionId() + "){"
          + "editModeOnly=" + getEditModeOnly()
          + "}";
    }
  }
}
