/*
 * Supplies one navigation action, with no arguments, that goes from the PIN lock screen to the
 * pattern lock screen; the class cannot be instantiated.
 */
package ru.bravania.app.feature.locksettings.pin;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.locksettings.R;

public class SetPinLockFragmentDirections {
  private SetPinLockFragmentDirections() {
  }

  public static NavDirections actionSetPinLockFragmentToSetPatternLockFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPinLockFragment_to_setPatternLockFragment);
  }
}
