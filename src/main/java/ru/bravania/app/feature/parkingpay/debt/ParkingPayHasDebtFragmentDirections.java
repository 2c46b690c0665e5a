/*
 * Produces the NavDirections used to leave the debt screen. Three actions carry only an action id;
 * the confirmation action also carries a required ItemPaymentDTO under the key "paymentData".
 * Navigation reads getActionId and getArguments from these objects, and the key written here must
 * match the one the destination's argument class reads. All instances come from the static
 * methods, because the constructors are private.
 */
package ru.bravania.app.feature.parkingpay.debt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

public class ParkingPayHasDebtFragmentDirections {
  /**
   * Holds only static factory methods, so it is never instantiated.
   */
  private ParkingPayHasDebtFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionParkingPayHasDebtFragmentToParkingPayPaymentHistoryFragment() {
    // ActionOnlyNavDirections returns an empty argument Bundle, so these destinations receive no
    // arguments.
    return new ActionOnlyNavDirections(R.id.action_parkingPayHasDebtFragment_to_parkingPayPaymentHistoryFragment);
  }

  @NonNull
  public static NavDirections actionParkingPayHasDebtFragmentToParkingPaySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingPayHasDebtFragment_to_parkingPaySettingsFragment);
  }

  @NonNull
  public static NavDirections actionParkingPayHasDebtFragmentToParkingPayPaymentMethodsFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingPayHasDebtFragment_to_parkingPayPaymentMethodsFragment);
  }

  @NonNull
  public static ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment actionParkingPayHasDebtFragmentToParkingPayConfirmationFragment(
      @NonNull ItemPaymentDTO paymentData) {
    // Callers may still replace the payment data with setPaymentData before passing the result to
    // navigate.
    return new ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment(paymentData);
  }

  /**
   * Keeps the payment data in a HashMap keyed by argument name; setPaymentData returns this so
   * calls can be chained.
   */
  public static class ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment(
        @NonNull ItemPaymentDTO paymentData) {
      // Rejecting null here means the key is present and non-null for the whole life of the
      // object.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment setPaymentData(
        @NonNull ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so a value set after construction is reflected the next
      // time arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
        // The branch follows the class of ItemPaymentDTO: putParcelable if it is Parcelable,
        // otherwise putSerializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
          __result.putParcelable("paymentData", Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
          __result.putSerializable("paymentData", Serializable.class.cast(paymentData));
        } else {
          throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayHasDebtFragment_to_parkingPayConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemPaymentDTO getPaymentData() {
      return (ItemPaymentDTO) arguments.get("paymentData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment that = (ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment) object;
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
        return false;
      }
      // Both sides are the same class and return the same constant id, so in practice equality
      // rests on the payment data.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      // Example: with a payment hash h the result is 31 * (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkingPayHasDebtFragmentToParkingPayConfirmationFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }
}
