/*
 * Builds the two navigation actions that leave the parking pay info screen, one toward payment
 * confirmation and one toward the debt screen, each carrying an ItemPaymentDTO. Both constructors
 * are private, so the static factories are the only way to create an action. Each action keeps its
 * argument in a private map, and the navigation component reads it back through getArguments and
 * getActionId. The two nested classes behave the same apart from their type and action id, so
 * equals never matches actions of different classes.
 */
package ru.bravania.app.feature.parkingpay.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

/**
 * Holds only static factories; the private constructor stops anyone from creating an instance.
 */
public class ParkingPayInfoFragmentDirections {
  private ParkingPayInfoFragmentDirections() {
  }

  /**
   * Returns a new action on each call; a null paymentData is rejected by the constructor with
   * IllegalArgumentException, not here.
   */
  @NonNull
  public static ActionParkingPayInfoFragmentToParkingPayConfirmationFragment actionParkingPayInfoFragmentToParkingPayConfirmationFragment(@NonNull ItemPaymentDTO paymentData) {
    return new ActionParkingPayInfoFragmentToParkingPayConfirmationFragment(paymentData);
  }

  /**
   * Same contract as the confirmation factory, but the resulting action's id leads to the debt
   * screen.
   */
  @NonNull
  public static ActionParkingPayInfoFragmentToParkingPayHasDebtFragment actionParkingPayInfoFragmentToParkingPayHasDebtFragment(@NonNull ItemPaymentDTO paymentData) {
    return new ActionParkingPayInfoFragmentToParkingPayHasDebtFragment(paymentData);
  }

  public static class ActionParkingPayInfoFragmentToParkingPayConfirmationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. It only ever holds the key "paymentData", which the
     * constructor always fills and nothing removes, so every containsKey check below is true for
     * any instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionParkingPayInfoFragmentToParkingPayConfirmationFragment(@NonNull ItemPaymentDTO paymentData) {
      // @NonNull is not enforced at runtime, so this explicit check is what rejects null, for
      // example from Java callers.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionParkingPayInfoFragmentToParkingPayConfirmationFragment setPaymentData(@NonNull ItemPaymentDTO paymentData) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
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
      // Compared in equals and mixed into hashCode, so two actions that carry the same payment but
      // have different ids never compare equal.
      return R.id.action_parkingPayInfoFragment_to_parkingPayConfirmationFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ItemPaymentDTO getPaymentData() {
      // Unchecked cast from the raw map. It holds because only the constructor and the setter
      // write this key, and both write an ItemPaymentDTO.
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
      ActionParkingPayInfoFragmentToParkingPayConfirmationFragment that = (ActionParkingPayInfoFragmentToParkingPayConfirmationFragment) object;
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier scheme over the same values that equals compares. For a payment
      // hash h and action id a, the steps give 31*1 + h, then 31*(31 + h) + a = 961 + 31h + a.
      int result = 1;
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used for logging; paymentData is printed through its own toString.
      return "ActionParkingPayInfoFragmentToParkingPayConfirmationFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }

  /**
   * Twin of the confirmation action for the debt screen; the checks, the Bundle packing and the
   * equality rules are identical.
   */
  public static class ActionParkingPayInfoFragmentToParkingPayHasDebtFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionParkingPayInfoFragmentToParkingPayHasDebtFragment(@NonNull ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionParkingPayInfoFragmentToParkingPayHasDebtFragment setPaymentData(@NonNull ItemPaymentDTO paymentData) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
        // Chooses the same Parcelable, Serializable or exception branch as the confirmation
        // action, based on the declared type.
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
      // Differs from the confirmation action only by this id.
      return R.id.action_parkingPayInfoFragment_to_parkingPayHasDebtFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      ActionParkingPayInfoFragmentToParkingPayHasDebtFragment that = (ActionParkingPayInfoFragmentToParkingPayHasDebtFragment) object;
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkingPayInfoFragmentToParkingPayHasDebtFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }
}
