/*
 * Builds the navigation action from the already shared trunk fragment to the trunk instruction
 * fragment, with one boolean argument, check_link, that defaults to true. The static factory
 * returns a mutable action object. setCheckLink stores a value, and getArguments turns it into the
 * Bundle passed to the destination.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.sharing.R;

public class TrunkAlreadySharedFragmentDirections {
  private TrunkAlreadySharedFragmentDirections() {
  }

  @NonNull
  public static ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment actionTrunkAlreadySharedFragmentToTrunkInstructionFragment(
      ) {
    return new ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment();
  }

  public static class ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment implements NavDirections {
    /**
     * Holds check_link only after setCheckLink is called; an absent key means the default of true.
     */
    private final HashMap arguments = new HashMap();

    private ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment setCheckLink(boolean checkLink) {
      this.arguments.put("check_link", checkLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("check_link")) {
        boolean checkLink = (Boolean) arguments.get("check_link");
        __result.putBoolean("check_link", checkLink);
      } else {
        // The argument is always written, so the destination receives true when nothing was set.
        __result.putBoolean("check_link", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trunkAlreadySharedFragment_to_trunkInstructionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckLink() {
      if (!arguments.containsKey("check_link")) {
        return true;
      }
      return (boolean) arguments.get("check_link");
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
      ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment that = (ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment) object;
      // An action left at the default and one explicitly set to true return the same getCheckLink
      // value, yet they are unequal here even though their hash codes match.
      if (arguments.containsKey("check_link") != that.arguments.containsKey("check_link")) {
        return false;
      }
      if (getCheckLink() != that.getCheckLink()) {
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
      // Example: with checkLink true this line gives 31*1+1=32, and the next line gives 32*31 plus
      // the action id, which is 992 plus the id.
      result = 31 * result + (getCheckLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrunkAlreadySharedFragmentToTrunkInstructionFragment(actionId=" + getActionId() + "){"
          + "checkLink=" + getCheckLink()
          + "}";
    }
  }
}
