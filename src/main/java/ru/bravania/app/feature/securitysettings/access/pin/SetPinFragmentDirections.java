/*
 * Exposes one static helper that wraps the action ID from the PIN entry screen to the repeat-PIN
 * screen in an argument-free ActionOnlyNavDirections.
 */
package ru.bravania.app.feature.securitysettings.access.pin;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class SetPinFragmentDirections {
  private SetPinFragmentDirections() {
  }

  public static NavDirections actionSetPinFragmentToRepeatSetPinFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPinFragment_to_repeatSetPinFragment);
  }
}
