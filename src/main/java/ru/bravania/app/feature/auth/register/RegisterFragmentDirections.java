/*
 * Supplies the navigation action from the registration screen to the login screen; it carries no
 * arguments, only the action's resource id.
 */
package ru.bravania.app.feature.auth.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.auth.R;

public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }
}
