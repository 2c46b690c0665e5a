/*
 * Gives the payment status screen one navigation action, to the payment methods screen. It carries
 * no arguments; ActionOnlyNavDirections holds only the action id.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.parkingpay.R;

public class PaymentStatusFragmentDirections {
  private PaymentStatusFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentStatusFragmentToParkingPayPaymentMethodsFragment() {
    return new ActionOnlyNavDirections(R.id.action_paymentStatusFragment_to_parkingPayPaymentMethodsFragment);
  }
}
