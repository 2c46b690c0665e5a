/*
 * Builds the navigation requests that leave the parking-pay map screen. Each static method returns
 * a NavDirections object that pairs a fixed action id from R.id with the arguments that action
 * carries. Actions without arguments use ActionOnlyNavDirections. The nested classes keep their
 * arguments in a private map keyed by argument name, check non-null inputs when they are set, and
 * copy the map into a fresh Bundle whenever getArguments is called. Each nested class also defines
 * equals, hashCode and toString over those arguments plus the action id, so two requests with the
 * same values compare equal.
 */
package ru.bravania.app.feature.parkingpay.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;

/**
 * Holds only static factory methods; each method either wraps an action id alone or constructs one
 * of the nested argument-carrying classes below.
 */
public class ParkingPayMapFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a namespace for the static
   * methods.
   */
  private ParkingPayMapFragmentDirections() {
  }

  /**
   * The payment data is checked inside the nested constructor, so passing null throws
   * IllegalArgumentException at this call rather than later during navigation.
   */
  @NonNull
  public static ActionParkingPayMapFragmentToParkingPayConfirmationFragment actionParkingPayMapFragmentToParkingPayConfirmationFragment(
      @NonNull final ItemPaymentDTO paymentData) {
    return new ActionParkingPayMapFragmentToParkingPayConfirmationFragment(paymentData);
  }

  @NonNull
  public static ActionParkingPayMapFragmentToParkingPayInfoFragment actionParkingPayMapFragmentToParkingPayInfoFragment(
      @NonNull final ItemPaymentDTO paymentData) {
    return new ActionParkingPayMapFragmentToParkingPayInfoFragment(paymentData);
  }

  @NonNull
  public static ActionParkingPayMapFragmentToParkingPayHasDebtFragment actionParkingPayMapFragmentToParkingPayHasDebtFragment(
      @NonNull final ItemPaymentDTO paymentData) {
    return new ActionParkingPayMapFragmentToParkingPayHasDebtFragment(paymentData);
  }

  /**
   * No arguments travel with this action, so ActionOnlyNavDirections supplies the id and its
   * getArguments yields an empty Bundle.
   */
  @NonNull
  public static NavDirections actionParkingPayMapFragmentToParkingPayPaymentHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingPayMapFragment_to_parkingPayPaymentHistoryFragment);
  }

  @NonNull
  public static NavDirections actionParkingPayMapFragmentToParkingPaySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingPayMapFragment_to_parkingPaySettingsFragment);
  }

  /**
   * Both parameters are primitives, so unlike the other argument-carrying actions there is no null
   * check to make.
   */
  @NonNull
  public static ActionParkingPayMapFragmentToParkingPaySessionInfoFragment actionParkingPayMapFragmentToParkingPaySessionInfoFragment(
      long sessionId, boolean sessionJustFinished) {
    return new ActionParkingPayMapFragmentToParkingPaySessionInfoFragment(sessionId, sessionJustFinished);
  }

  @NonNull
  public static NavDirections actionParkingPayMapFragmentToPaymentStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingPayMapFragment_to_paymentStatusFragment);
  }

  @NonNull
  public static ActionParkingPayMapFragmentToActiveSessionDetailsFragment actionParkingPayMapFragmentToActiveSessionDetailsFragment(
      @NonNull final ActiveSessionDetailsData data) {
    return new ActionParkingPayMapFragmentToActiveSessionDetailsFragment(data);
  }

  /**
   * Carries a session id and a just-finished flag to the session info destination; both values are
   * stored boxed and copied into the Bundle as a long and a boolean.
   */
  public static class ActionParkingPayMapFragmentToParkingPaySessionInfoFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the string keys used here are the same keys
     * written into the Bundle, so renaming one changes what the receiving side must read.
     */
    private final HashMap arguments = new HashMap();

    private ActionParkingPayMapFragmentToParkingPaySessionInfoFragment(long sessionId,
        boolean sessionJustFinished) {
      // Both keys are stored at construction, so later getters and equals can unbox without
      // meeting a missing entry; the long and boolean are autoboxed to Long and Boolean here.
      this.arguments.put("sessionId", sessionId);
      this.arguments.put("sessionJustFinished", sessionJustFinished);
    }

    @NonNull
    public ActionParkingPayMapFragmentToParkingPaySessionInfoFragment setSessionId(long sessionId) {
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @NonNull
    public ActionParkingPayMapFragmentToParkingPaySessionInfoFragment setSessionJustFinished(
        boolean sessionJustFinished) {
      this.arguments.put("sessionJustFinished", sessionJustFinished);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing a value through a setter after an earlier
      // call does not alter the Bundle already handed out.
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("sessionId")) {
        // The stored Long is unboxed to a primitive before putLong; the containsKey guard skips
        // keys that were never stored.
        long sessionId = (Long) arguments.get("sessionId");
        __outResult.putLong("sessionId", sessionId);
      }
      if (arguments.containsKey("sessionJustFinished")) {
        boolean sessionJustFinished = (Boolean) arguments.get("sessionJustFinished");
        __outResult.putBoolean("sessionJustFinished", sessionJustFinished);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayMapFragment_to_parkingPaySessionInfoFragment;
    }

    public long getSessionId() {
      // Unboxes the stored Long; this is safe only because the constructor always stores the key.
      return (long) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSessionJustFinished() {
      return (boolean) arguments.get("sessionJustFinished");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkingPayMapFragmentToParkingPaySessionInfoFragment that = (ActionParkingPayMapFragmentToParkingPaySessionInfoFragment) object;
      // Compares which keys are present first and then the values, so two instances are equal only
      // when both agree on presence and content.
      if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
        return false;
      }
      if (getSessionId() != that.getSessionId()) {
        return false;
      }
      if (arguments.containsKey("sessionJustFinished") != that.arguments.containsKey("sessionJustFinished")) {
        return false;
      }
      if (getSessionJustFinished() != that.getSessionJustFinished()) {
        return false;
      }
      // Both sides are the same class, so both return the same constant id here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits: for sessionId 4294967298 (high word 1, low word 2) the
      // xor gives 3, so the result becomes 31 + 3 = 34; a true flag then gives 34 * 31 + 1 = 1055.
      result = 31 * result + (int) (getSessionId() ^ (getSessionId() >>> 32));
      result = 31 * result + (getSessionJustFinished() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments; this calls the unboxing getters, so it depends on
      // both keys being present.
      return "ActionParkingPayMapFragmentToParkingPaySessionInfoFragment(actionId=" + getActionId() + "){"
          + "sessionId=" + getSessionId()
          + ", sessionJustFinished=" + getSessionJustFinished()
          + "}";
    }
  }

  /**
   * Carries one non-null ItemPaymentDTO to the info destination; apart from the action id it has
   * the same layout and rules as the confirmation and debt actions.
   */
  public static class ActionParkingPayMapFragmentToParkingPayInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionParkingPayMapFragmentToParkingPayInfoFragment(
        @NonNull final ItemPaymentDTO paymentData) {
      // Rejects null explicitly, since the NonNull annotation alone does not stop a null from
      // being passed at run time.
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    public ActionParkingPayMapFragmentToParkingPayInfoFragment setPaymentData(
        @NonNull final ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous payment data under the same key and returns this for chaining.
      this.arguments.put("paymentData", paymentData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
        // The branch is chosen by the declared type, not the instance: if ItemPaymentDTO
        // implements Parcelable it is stored with putParcelable, otherwise it falls back to
        // putSerializable if Serializable is implemented; a null value also takes the parcelable
        // branch, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
          __outResult.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
          __outResult.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
        } else {
          // Reached only when ItemPaymentDTO implements neither interface, and then it fails on
          // every call, since the check depends on the class alone.
          throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayMapFragment_to_parkingPayInfoFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ItemPaymentDTO getPaymentData() {
      // The NonNull return holds because both the constructor and the setter refuse null before
      // storing.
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
      ActionParkingPayMapFragmentToParkingPayInfoFragment that = (ActionParkingPayMapFragmentToParkingPayInfoFragment) object;
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      // Compares payment data with ItemPaymentDTO.equals, so equality of two requests follows
      // whatever that class defines; a null on both sides counts as equal.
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
      // Starts from 1 and folds in the payment data hash (0 for null) and then the action id,
      // which keeps it consistent with equals.
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkingPayMapFragmentToParkingPayInfoFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }

  /**
   * Carries one non-null ItemPaymentDTO to the debt destination, with the same storage, Bundle
   * rules and equality as the info action.
   */
  public static class ActionParkingPayMapFragmentToParkingPayHasDebtFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionParkingPayMapFragmentToParkingPayHasDebtFragment(
        @NonNull final ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    public ActionParkingPayMapFragmentToParkingPayHasDebtFragment setPaymentData(
        @NonNull final ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
        // Same choice as in the info action: whether the value goes in as a Parcelable or as a
        // Serializable depends on the interfaces ItemPaymentDTO implements.
        if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
          __outResult.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
          __outResult.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
        } else {
          throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayMapFragment_to_parkingPayHasDebtFragment;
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
      ActionParkingPayMapFragmentToParkingPayHasDebtFragment that = (ActionParkingPayMapFragmentToParkingPayHasDebtFragment) object;
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      // Equality depends on ItemPaymentDTO.equals; if that falls back to identity, two requests
      // built from equal but separate objects will differ.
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
      return "ActionParkingPayMapFragmentToParkingPayHasDebtFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }

  /**
   * Carries one non-null ItemPaymentDTO to the confirmation destination; this is the class the
   * first factory method returns.
   */
  public static class ActionParkingPayMapFragmentToParkingPayConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionParkingPayMapFragmentToParkingPayConfirmationFragment(
        @NonNull final ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
    }

    @NonNull
    public ActionParkingPayMapFragmentToParkingPayConfirmationFragment setPaymentData(
        @NonNull final ItemPaymentDTO paymentData) {
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("paymentData")) {
        ItemPaymentDTO paymentData = (ItemPaymentDTO) arguments.get("paymentData");
        // Picks putParcelable or putSerializable from the declared class, as in the other payment
        // actions.
        if (Parcelable.class.isAssignableFrom(ItemPaymentDTO.class) || paymentData == null) {
          __outResult.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(ItemPaymentDTO.class)) {
          __outResult.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
        } else {
          throw new UnsupportedOperationException(ItemPaymentDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayMapFragment_to_parkingPayConfirmationFragment;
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
      ActionParkingPayMapFragmentToParkingPayConfirmationFragment that = (ActionParkingPayMapFragmentToParkingPayConfirmationFragment) object;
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
      return "ActionParkingPayMapFragmentToParkingPayConfirmationFragment(actionId=" + getActionId() + "){"
          + "paymentData=" + getPaymentData()
          + "}";
    }
  }

  /**
   * Carries one non-null ActiveSessionDetailsData, stored under the key "data", to the active
   * session details destination.
   */
  public static class ActionParkingPayMapFragmentToActiveSessionDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionParkingPayMapFragmentToActiveSessionDetailsFragment(
        @NonNull final ActiveSessionDetailsData data) {
      // Null is rejected here and in setData, so getData can be marked NonNull.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ActionParkingPayMapFragmentToActiveSessionDetailsFragment setData(
        @NonNull final ActiveSessionDetailsData data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("data")) {
        ActiveSessionDetailsData data = (ActiveSessionDetailsData) arguments.get("data");
        // Serialisation depends on whether ActiveSessionDetailsData implements Parcelable or
        // Serializable; if it implements neither, getArguments throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ActiveSessionDetailsData.class) || data == null) {
          __outResult.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(ActiveSessionDetailsData.class)) {
          __outResult.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(ActiveSessionDetailsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayMapFragment_to_activeSessionDetailsFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActiveSessionDetailsData getData() {
      return (ActiveSessionDetailsData) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkingPayMapFragmentToActiveSessionDetailsFragment that = (ActionParkingPayMapFragmentToActiveSessionDetailsFragment) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // Delegates to ActiveSessionDetailsData.equals, treating two nulls as equal.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
      // Mixes the data hash (0 if null) with the action id in the same 31-based scheme as the
      // other actions.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkingPayMapFragmentToActiveSessionDetailsFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
