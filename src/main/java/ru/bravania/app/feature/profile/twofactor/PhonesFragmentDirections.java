/*
 * Supplies the navigation action from the phones screen to the contacts screen as argument-free
 * NavDirections built from its action id.
 */
package ru.bravania.app.feature.profile.twofactor;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.profile.R;

public class PhonesFragmentDirections {
  private PhonesFragmentDirections() {
  }

  public static NavDirections actionPhonesFragmentToContactsFragment() {
    return new ActionOnlyNavDirections(R.id.action_phonesFragment_to_contactsFragment);
  }
}
