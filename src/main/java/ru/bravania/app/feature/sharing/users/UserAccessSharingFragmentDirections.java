/*
 * Gives the user-access-sharing screen its two outgoing navigation actions, each wrapping one
 * action id in an ActionOnlyNavDirections that carries no arguments.
 */
package ru.bravania.app.feature.sharing.users;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.sharing.R;

public class UserAccessSharingFragmentDirections {
  /**
   * Private, since the class only exposes static methods.
   */
  private UserAccessSharingFragmentDirections() {
  }

  public static NavDirections actionUserAccessSharingFragmentToOpenAccessConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_userAccessSharingFragment_to_openAccessConfirmationFragment);
  }

  public static NavDirections actionUserAccessSharingFragmentToAccessRightsFragment() {
    return new ActionOnlyNavDirections(R.id.action_userAccessSharingFragment_to_accessRightsFragment);
  }
}
