/*
 * Builds the navigation actions that lead away from the access control screen to five
 * destinations. Four destinations take no arguments, so each is wrapped in an
 * ActionOnlyNavDirections that carries only its action id. The trunk instruction destination has
 * its own NavDirections class, so a caller can set a check_link flag before passing the object to
 * the navigator, which reads getActionId and getArguments.
 */
package ru.bravania.app.feature.sharing.accesscontrol;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.sharing.R;

public class AccessControlFragmentDirections {
  /**
   * Instances are never made; the class only groups static factory methods.
   */
  private AccessControlFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccessControlFragmentToUserAccessSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessControlFragment_to_userAccessSharingFragment);
  }

  @NonNull
  public static ActionAccessControlFragmentToTrunkInstructionFragment actionAccessControlFragmentToTrunkInstructionFragment(
      ) {
    // The returned action starts with no check_link entry, so until setCheckLink is called it
    // behaves as if check_link were true.
    return new ActionAccessControlFragmentToTrunkInstructionFragment();
  }

  @NonNull
  public static NavDirections actionAccessControlFragmentToTrunkSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessControlFragment_to_trunkSharingFragment);
  }

  @NonNull
  public static NavDirections actionAccessControlFragmentToFspAccessSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessControlFragment_to_fspAccessSharingFragment);
  }

  @NonNull
  public static NavDirections actionAccessControlFragmentToInstallerAccessSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessControlFragment_to_installerAccessSharingFragment);
  }

  public static class ActionAccessControlFragmentToTrunkInstructionFragment implements NavDirections {
    /**
     * Holds only the arguments set explicitly. Whether the key is present is what lets equals tell
     * an unset flag from one explicitly set to true.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccessControlFragmentToTrunkInstructionFragment() {
    }

    @NonNull
    public ActionAccessControlFragmentToTrunkInstructionFragment setCheckLink(boolean checkLink) {
      // The boolean is boxed into the map. Returning this allows chaining, for example
      // actionAccessControlFragmentToTrunkInstructionFragment().setCheckLink(false).
      this.arguments.put("check_link", checkLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bundle always contains check_link, either the explicit value or true, so the
      // destination never finds the key missing.
      if (arguments.containsKey("check_link")) {
        boolean checkLink = (Boolean) arguments.get("check_link");
        __result.putBoolean("check_link", checkLink);
      } else {
        __result.putBoolean("check_link", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accessControlFragment_to_trunkInstructionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckLink() {
      // An unset value reads as the default true, the same as getArguments sends; equals,
      // hashCode and toString also go through this getter.
      if (!arguments.containsKey("check_link")) {
        return true;
      }
      return (boolean) arguments.get("check_link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAccessControlFragmentToTrunkInstructionFragment that = (ActionAccessControlFragmentToTrunkInstructionFragment) object;
      // An unset instance and one set to true both read true but compare unequal here. hashCode
      // ignores whether the key is present, so they share a hash, which equals still permits.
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
      // Example: with checkLink true the result is 31 * (31 * 1 + 1) + actionId, which is 992 +
      // actionId.
      result = 31 * result + (getCheckLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccessControlFragmentToTrunkInstructionFragment(actionId=" + getActionId() + "){"
          + "checkLink=" + getCheckLink()
          + "}";
    }
  }
}
