/*
 * Offers one static method returning the argument-free navigation action from the security screen
 * to the app access screen. The private constructor blocks instantiation.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class AppSecurityFragmentDirections {
  private AppSecurityFragmentDirections() {
  }

  public static NavDirections actionSecurityFragmentToAppAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_securityFragment_to_appAccessFragment);
  }
}
