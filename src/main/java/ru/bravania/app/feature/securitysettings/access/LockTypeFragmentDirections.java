/*
 * Static helpers that each wrap one navigation action ID from the feature's R.id in an
 * ActionOnlyNavDirections. They give the lock-type screen argument-free routes to the PIN,
 * pattern-lock or fingerprint destination.
 */
package ru.bravania.app.feature.securitysettings.access;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class LockTypeFragmentDirections {
  /**
   * Only static members are used, and the private constructor prevents instances.
   */
  private LockTypeFragmentDirections() {
  }

  public static NavDirections actionLockTypeFragmentToSetPinFragment() {
    return new ActionOnlyNavDirections(R.id.action_lockTypeFragment_to_setPinFragment);
  }

  public static NavDirections actionLockTypeFragmentToSetPatternLockFragment() {
    return new ActionOnlyNavDirections(R.id.action_lockTypeFragment_to_setPatternLockFragment);
  }

  public static NavDirections actionLockTypeFragmentToFingerprint() {
    return new ActionOnlyNavDirections(R.id.action_lockTypeFragment_to_fingerprint);
  }
}
