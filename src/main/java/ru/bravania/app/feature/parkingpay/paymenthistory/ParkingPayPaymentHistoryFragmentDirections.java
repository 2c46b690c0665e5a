/*
 * Describes the navigation from the payment history screen to the session info screen, carrying a
 * session id and a flag for a session that has just finished. The static method builds an action
 * object that keeps both values in a map. The setters may replace those values, getArguments
 * copies them into a Bundle under the same keys, and getActionId names the navigation-graph action
 * to run. equals, hashCode and toString all read that same map, so the key strings used in each
 * place must stay identical.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.parkingpay.R;

public class ParkingPayPaymentHistoryFragmentDirections {
  private ParkingPayPaymentHistoryFragmentDirections() {
  }

  /**
   * Both values are required, so they are passed here; the setters can only replace them
   * afterwards.
   */
  @NonNull
  public static ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment actionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment(
      long sessionId, boolean sessionJustFinished) {
    return new ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment(sessionId, sessionJustFinished);
  }

  public static class ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment implements NavDirections {
    /**
     * Values are stored boxed under "sessionId" and "sessionJustFinished". The receiving screen
     * looks them up in the Bundle by these exact strings, so renaming one here breaks the lookup
     * there.
     */
    private final HashMap arguments = new HashMap();

    private ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment(
        long sessionId, boolean sessionJustFinished) {
      this.arguments.put("sessionId", sessionId);
      this.arguments.put("sessionJustFinished", sessionJustFinished);
    }

    @NonNull
    public ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment setSessionId(
        long sessionId) {
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @NonNull
    public ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment setSessionJustFinished(
        boolean sessionJustFinished) {
      this.arguments.put("sessionJustFinished", sessionJustFinished);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts both keys, so in practice both values are copied into the
      // Bundle.
      if (arguments.containsKey("sessionId")) {
        long sessionId = (long) arguments.get("sessionId");
        __result.putLong("sessionId", sessionId);
      }
      if (arguments.containsKey("sessionJustFinished")) {
        boolean sessionJustFinished = (boolean) arguments.get("sessionJustFinished");
        __result.putBoolean("sessionJustFinished", sessionJustFinished);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkingPayPaymentHistoryFragment_to_parkingPaySessionInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public long getSessionId() {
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
      ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment that = (ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment) object;
      // A key present on one side but absent on the other makes the actions unequal before any
      // value is unboxed.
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
      // Two actions with equal arguments still differ if they point at different graph actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, sessionId
      // 5 with flag true gives 31*1+5=36, then 31*36+1=1117, then 31*1117 plus the action id.
      result = 31 * result + (int)(getSessionId() ^ (getSessionId() >>> 32));
      result = 31 * result + (getSessionJustFinished() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment(actionId=" + getActionId() + "){"
          + "sessionId=" + getSessionId()
          + ", sessionJustFinished=" + getSessionJustFinished()
          + "}";
    }
  }
}
