/*
 * Offers the single navigation action from the SmartComfort screen to its help screen; the action
 * carries only a destination id and no arguments, so callers pass nothing.
 */
package ru.bravania.app.feature.device.smartcomfort.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.device.R;

public class SmartComfortFragmentDirections {
  private SmartComfortFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSmartComfortFragmentToSmartComfortHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_smartComfortFragment_to_smartComfortHelpFragment);
  }
}
