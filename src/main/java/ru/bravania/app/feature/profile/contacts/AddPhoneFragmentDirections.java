/*
 * Describes the navigation step from the add-phone screen to the confirmation screen, which
 * carries a phone number string and an int ttl. The static method builds an action object that
 * keeps both values in a HashMap; its setters replace them in chained calls. The navigation
 * component reads getActionId for the graph action and getArguments for the Bundle to hand over. A
 * null phone number is rejected in both the constructor and the setter, so getPhoneNumber does not
 * return null.
 */
package ru.bravania.app.feature.profile.contacts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.profile.R;

public class AddPhoneFragmentDirections {
  private AddPhoneFragmentDirections() {
  }

  @NonNull
  public static ActionAddPhoneFragmentToConfirmationFragment actionAddPhoneFragmentToConfirmationFragment(
      @NonNull String phoneNumber, int ttl) {
    return new ActionAddPhoneFragmentToConfirmationFragment(phoneNumber, ttl);
  }

  public static class ActionAddPhoneFragmentToConfirmationFragment implements NavDirections {
    /**
     * Name-to-value map; the constructor always stores both keys, so the casting getters never
     * meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddPhoneFragmentToConfirmationFragment(@NonNull String phoneNumber, int ttl) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      // ttl is autoboxed to Integer here and unboxed again by getTtl.
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    public ActionAddPhoneFragmentToConfirmationFragment setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    public ActionAddPhoneFragmentToConfirmationFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, using the same key names as the map: "phoneNumber"
      // as a string and "ttl" as an int.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      }
      if (arguments.containsKey("ttl")) {
        int ttl = (int) arguments.get("ttl");
        __result.putInt("ttl", ttl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation-graph action; equals, hashCode and toString all include it.
      return R.id.action_addPhoneFragment_to_confirmationFragment;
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
      ActionAddPhoneFragmentToConfirmationFragment that = (ActionAddPhoneFragmentToConfirmationFragment) object;
      // Both presence and value are compared for each argument before the action id.
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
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
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      // Worked example: with phone hash h and ttl 60, the result is ((31 + h) * 31 + 60) * 31 +
      // actionId, and int overflow wraps around silently.
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddPhoneFragmentToConfirmationFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", ttl=" + getTtl()
          + "}";
    }
  }
}
