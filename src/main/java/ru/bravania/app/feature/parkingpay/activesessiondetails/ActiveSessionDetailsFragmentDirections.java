/*
 * Supplies the navigation action from the active-session details screen to the payment-methods
 * screen; it carries no arguments, only the action id resolved in the navigation graph.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.parkingpay.R;

public class ActiveSessionDetailsFragmentDirections {
  private ActiveSessionDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionActiveSessionDetailsFragmentToParkingPayPaymentMethodsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_activeSessionDetailsFragment_to_parkingPayPaymentMethodsFragment);
  }
}
