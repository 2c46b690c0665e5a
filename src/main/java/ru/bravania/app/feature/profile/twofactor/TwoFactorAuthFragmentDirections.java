/*
 * Builds the navigation actions that lead away from the two-factor screen. The two actions without
 * arguments are wrapped in ActionOnlyNavDirections with only their action id. The confirmation
 * action keeps a phone number and a ttl in an internal map. The navigation library reads that map
 * back as a Bundle through getArguments, along with the id from getActionId. Its setters change
 * the map in place and return the same object, so calls can be chained before the object is passed
 * on.
 */
package ru.bravania.app.feature.profile.twofactor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.profile.R;

public class TwoFactorAuthFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private TwoFactorAuthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTwoFactorAuthFragmentToAddPhoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_twoFactorAuthFragment_to_addPhoneFragment);
  }

  @NonNull
  public static NavDirections actionTwoFactorAuthFragmentToContactsFragment() {
    return new ActionOnlyNavDirections(R.id.action_twoFactorAuthFragment_to_contactsFragment);
  }

  @NonNull
  public static ActionTwoFactorAuthFragmentToConfirmationFragment actionTwoFactorAuthFragmentToConfirmationFragment(
      @NonNull String phoneNumber, int ttl) {
    return new ActionTwoFactorAuthFragmentToConfirmationFragment(phoneNumber, ttl);
  }

  public static class ActionTwoFactorAuthFragmentToConfirmationFragment implements NavDirections {
    /**
     * Raw map from argument name to value, with ttl stored boxed as an Integer. The constructor
     * always puts both keys, so the getters below always find them.
     */
    private final HashMap arguments = new HashMap();

    private ActionTwoFactorAuthFragmentToConfirmationFragment(@NonNull String phoneNumber,
        int ttl) {
      // @NonNull is only an annotation, so null is rejected here at run time, before it can reach
      // the Bundle.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    public ActionTwoFactorAuthFragmentToConfirmationFragment setPhoneNumber(
        @NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    public ActionTwoFactorAuthFragmentToConfirmationFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call and copies only the keys present in the map. For
      // phoneNumber "123" and ttl 60 it holds putString("phoneNumber", "123") and putInt("ttl",
      // 60).
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __outArguments.putString("phoneNumber", phoneNumber);
      }
      if (arguments.containsKey("ttl")) {
        int ttl = (int) arguments.get("ttl");
        __outArguments.putInt("ttl", ttl);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_twoFactorAuthFragment_to_confirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public int getTtl() {
      return (int) arguments.get("ttl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTwoFactorAuthFragmentToConfirmationFragment that = (ActionTwoFactorAuthFragmentToConfirmationFragment) object;
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      // Null-safe comparison of the phone numbers, although the constructor and the setter never
      // store null.
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
        return false;
      }
      if (getTtl() != that.getTtl()) {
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
      // Combines the values with multiplier 31, starting from 1. With phone hash h, ttl 60 and
      // action id a, the result is 31 * (31 * (31 + h) + 60) + a, and it wraps on int overflow.
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTwoFactorAuthFragmentToConfirmationFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", ttl=" + getTtl()
          + "}";
    }
  }
}
