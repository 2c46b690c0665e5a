/*
 * Supplies the navigation action from the app access screen to the lock type screen as an
 * argument-free NavDirections. The class cannot be instantiated.
 */
package ru.bravania.app.feature.securitysettings.access;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class AppAccessFragmentDirections {
  private AppAccessFragmentDirections() {
  }

  public static NavDirections actionAppAccessFragmentToLockTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_appAccessFragment_to_lockTypeFragment);
  }
}
