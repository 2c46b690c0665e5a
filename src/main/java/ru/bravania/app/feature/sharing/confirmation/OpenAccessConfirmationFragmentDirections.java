/*
 * Provides the three argument-free navigation actions out of the open access confirmation screen,
 * to the user, Fsp and installer access sharing screens. Each is an ActionOnlyNavDirections that
 * carries only its action id.
 */
package ru.bravania.app.feature.sharing.confirmation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.sharing.R;

public class OpenAccessConfirmationFragmentDirections {
  /**
   * Never instantiated; the class exists only for its static methods.
   */
  private OpenAccessConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOpenAccessConfirmationFragmentToUserAccessSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_openAccessConfirmationFragment_to_userAccessSharingFragment);
  }

  @NonNull
  public static NavDirections actionOpenAccessConfirmationFragmentToFspAccessSharingFragment() {
    return new ActionOnlyNavDirections(R.id.action_openAccessConfirmationFragment_to_fspAccessSharingFragment);
  }

  @NonNull
  public static NavDirections actionOpenAccessConfirmationFragmentToInstallerAccessSharingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_openAccessConfirmationFragment_to_installerAccessSharingFragment);
  }
}
