/*
 * Builds the navigation directions used to leave the account screen. Six of the destinations need
 * no data, so each gets an ActionOnlyNavDirections that carries only an action id. The add-email
 * destination takes a finishOnBack flag. That flag is held in a map inside
 * ActionProfileFragmentToAddEmailFragment, can be replaced after creation through a chained
 * setter, and is copied into a new Bundle whenever getArguments is called. Callers hand the
 * returned object to a navigation controller, which reads both the action id and the Bundle.
 */
package ru.bravania.app.feature.profile.account;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.profile.R;

public class AccountFragmentDirections {
  /**
   * The constructor is private so the class is only used through its static methods and never
   * instantiated.
   */
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToEditProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToContactsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_contactsFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToTwoFactorAuthFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_twoFactorAuthFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordFragment);
  }

  /**
   * This is the only direction that takes an argument. The flag is stored at construction, so the
   * object never lacks the finishOnBack key.
   */
  @NonNull
  public static ActionProfileFragmentToAddEmailFragment actionProfileFragmentToAddEmailFragment(
      boolean finishOnBack) {
    return new ActionProfileFragmentToAddEmailFragment(finishOnBack);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToRemoveAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_removeAccountFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToActiveSessionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_activeSessionsFragment);
  }

  public static class ActionProfileFragmentToAddEmailFragment implements NavDirections {
    /**
     * Argument values are kept by name. The constructor always puts finishOnBack, so the key is
     * present for the whole life of the object.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToAddEmailFragment(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
    }

    @NonNull
    public ActionProfileFragmentToAddEmailFragment setFinishOnBack(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to a returned Bundle do not reach the
      // map.
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("finishOnBack")) {
        boolean finishOnBack = (boolean) arguments.get("finishOnBack");
        __outArgs.putBoolean("finishOnBack", finishOnBack);
      }
      return __outArgs;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_addEmailFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnBack() {
      // Casts and unboxes the stored value. This cannot meet a null because the constructor always
      // stores the key.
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
      ActionProfileFragmentToAddEmailFragment that = (ActionProfileFragmentToAddEmailFragment) object;
      // Argument presence is compared first, then the flag value, then the action id. Two objects
      // are equal only when all three match.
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
      // Example: with finishOnBack true, result becomes 31*1+1 = 32. The next step gives 31*32 +
      // actionId = 992 + actionId.
      result = 31 * result + (getFinishOnBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAddEmailFragment(actionId=" + getActionId() + "){"
          + "finishOnBack=" + getFinishOnBack()
          + "}";
    }
  }
}
