/*
 * Provides the navigation actions from the contacts screen. Two actions take no arguments and use
 * ActionOnlyNavDirections, which carries only an action id: the ones to add-phone and to
 * two-factor auth. Two carry arguments in dedicated classes: add-email with the boolean
 * "finishOnBack", and confirmation with a phone number string and an int ttl. Those classes hold
 * their values in a HashMap, offer chainable setters, and produce a Bundle through getArguments.
 * The "finishOnBack" key written here is the same one AddEmailFragmentArgs.fromBundle requires, so
 * a bundle from this action meets that reader's check.
 */
package ru.bravania.app.feature.profile.contacts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.profile.R;

public class ContactsFragmentDirections {
  private ContactsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactsFragmentToAddPhoneFragment() {
    // Carries only the action id, so the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_addPhoneFragment);
  }

  @NonNull
  public static ActionContactsFragmentToAddEmailFragment actionContactsFragmentToAddEmailFragment(
      boolean finishOnBack) {
    // The caller must supply finishOnBack, since no default exists for it.
    return new ActionContactsFragmentToAddEmailFragment(finishOnBack);
  }

  @NonNull
  public static NavDirections actionContactsFragmentToTwoFactorAuthFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_twoFactorAuthFragment);
  }

  @NonNull
  public static ActionContactsFragmentToConfirmationFragment actionContactsFragmentToConfirmationFragment(
      @NonNull String phoneNumber, int ttl) {
    return new ActionContactsFragmentToConfirmationFragment(phoneNumber, ttl);
  }

  /**
   * Action to the add-email screen, carrying the single "finishOnBack" flag.
   */
  public static class ActionContactsFragmentToAddEmailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionContactsFragmentToAddEmailFragment(boolean finishOnBack) {
      // The key is always stored, so getFinishOnBack can unbox without a null check.
      this.arguments.put("finishOnBack", finishOnBack);
    }

    @NonNull
    public ActionContactsFragmentToAddEmailFragment setFinishOnBack(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The flag is written as a boolean under "finishOnBack", the key the add-email arguments
      // reader looks for.
      if (arguments.containsKey("finishOnBack")) {
        boolean finishOnBack = (boolean) arguments.get("finishOnBack");
        __result.putBoolean("finishOnBack", finishOnBack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id; equals and hashCode include it alongside the flag.
      return R.id.action_contactsFragment_to_addEmailFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnBack() {
      return (boolean) arguments.get("finishOnBack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionContactsFragmentToAddEmailFragment that = (ActionContactsFragmentToAddEmailFragment) object;
      // Matches only when both objects hold the flag, it has the same value, and the action ids
      // are equal.
      if (arguments.containsKey("finishOnBack") != that.arguments.containsKey("finishOnBack")) {
        return false;
      }
      if (getFinishOnBack() != that.getFinishOnBack()) {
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
      // Worked example: finishOnBack true gives 31 + 1 = 32, then 32 * 31 + actionId = 992 +
      // actionId.
      result = 31 * result + (getFinishOnBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactsFragmentToAddEmailFragment(actionId=" + getActionId() + "){"
          + "finishOnBack=" + getFinishOnBack()
          + "}";
    }
  }

  /**
   * Action from contacts to the confirmation screen, with the same argument names as the add-phone
   * action.
   */
  public static class ActionContactsFragmentToConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionContactsFragmentToConfirmationFragment(@NonNull String phoneNumber, int ttl) {
      // Rejects null before anything is stored, so the phone number is never null.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    public ActionContactsFragmentToConfirmationFragment setPhoneNumber(
        @NonNull String phoneNumber) {
      // The setter applies the same null check as the constructor, so the non-null rule holds
      // after any update.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    public ActionContactsFragmentToConfirmationFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, with "phoneNumber" as a string and "ttl" as an int.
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
      // Differs from the add-phone action's id even when the arguments are identical.
      return R.id.action_contactsFragment_to_confirmationFragment;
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
      ActionContactsFragmentToConfirmationFragment that = (ActionContactsFragmentToConfirmationFragment) object;
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      // Null-safe string comparison, applied after checking that the key is present on both sides.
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
      // ttl is added raw after 31 * (31 + phone hash); overflow wraps as normal int arithmetic.
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactsFragmentToConfirmationFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", ttl=" + getTtl()
          + "}";
    }
  }
}
