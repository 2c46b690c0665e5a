/*
 * Builds the navigation action from the parking-pay settings screen to the payment-methods screen;
 * the action carries no arguments, so only its resource id is wrapped.
 */
package ru.bravania.app.feature.parkingpay.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.parkingpay.R;

public class ParkingPaySettingsFragmentDirections {
  private ParkingPaySettingsFragmentDirections() {
  }

  public static NavDirections actionParkingPaySettingsFragmentToParkingPayPaymentMethodsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_parkingPaySettingsFragment_to_parkingPayPaymentMethodsFragment);
  }
}
