/*
 * Builds the argument-free navigation actions that lead from the change-owner options screen to
 * either the change-owner screen or the device transfer screen.
 */
package ru.bravania.app.feature.deviceinfo.changeowner;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.deviceinfo.R;

public class ChangeOwnerOptionsFragmentDirections {
  /**
   * The private constructor leaves only the static builders.
   */
  private ChangeOwnerOptionsFragmentDirections() {
  }

  public static NavDirections actionChangeOwnerOptionsFragmentToChangeOwnerFragment() {
    return new ActionOnlyNavDirections(R.id.action_changeOwnerOptionsFragment_to_changeOwnerFragment);
  }

  public static NavDirections actionChangeOwnerOptionsFragmentToDeviceTransferFragment() {
    return new ActionOnlyNavDirections(R.id.action_changeOwnerOptionsFragment_to_deviceTransferFragment);
  }
}
