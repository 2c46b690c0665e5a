/*
 * Offers one static factory for the navigation action from the installer access sharing fragment
 * to the open access confirmation fragment. The action carries no arguments, only its resource id.
 */
package ru.bravania.app.feature.sharing.installers;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.sharing.R;

public class InstallerAccessSharingFragmentDirections {

  private InstallerAccessSharingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInstallerAccessSharingFragmentToOpenAccessConfirmationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_installerAccessSharingFragment_to_openAccessConfirmationFragment);
  }
}
