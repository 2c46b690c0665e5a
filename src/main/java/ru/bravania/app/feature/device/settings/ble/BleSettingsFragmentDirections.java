/*
 * Provides the navigation action from the BLE settings screen to the BLE connection screen. The
 * action carries no arguments, so it is a bare ActionOnlyNavDirections on the action id.
 */
package ru.bravania.app.feature.device.settings.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.device.R;

public class BleSettingsFragmentDirections {
  /**
   * Private, so the class only holds the static action method and is never instantiated.
   */
  private BleSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleSettingsFragmentToBleConnectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleSettingsFragment_to_bleConnectionFragment);
  }
}
