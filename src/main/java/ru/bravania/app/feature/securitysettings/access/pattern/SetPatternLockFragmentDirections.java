/*
 * Exposes one static helper that wraps the action ID leading from the set-pattern screen to the
 * repeat-pattern screen in an ActionOnlyNavDirections, which carries no arguments.
 */
package ru.bravania.app.feature.securitysettings.access.pattern;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class SetPatternLockFragmentDirections {
  private SetPatternLockFragmentDirections() {
  }

  public static NavDirections actionSetPatternLockFragmentToRepeatPatternLockFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPatternLockFragment_to_repeatPatternLockFragment);
  }
}
