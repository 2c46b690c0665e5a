/*
 * Builds the navigation directions for leaving the change-password screen. One action goes to
 * add-email and carries the boolean finishOnBack; the other goes to add-phone and carries nothing.
 * The add-email action keeps its argument in a map and copies it into a Bundle only when
 * getArguments is called. Its equals, hashCode and toString all read that map together with the
 * action id.
 */
package ru.bravania.app.feature.profile.password;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.profile.R;

public class ChangePasswordFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private ChangePasswordFragmentDirections() {
  }

  @NonNull
  public static ActionChangePasswordFragmentToAddEmailFragment actionChangePasswordFragmentToAddEmailFragment(boolean finishOnBack) {
    return new ActionChangePasswordFragmentToAddEmailFragment(finishOnBack);
  }

  @NonNull
  public static NavDirections actionChangePasswordFragmentToAddPhoneFragment() {
    // There are no arguments, so a plain ActionOnlyNavDirections holding the action id is enough.
    return new ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_addPhoneFragment);
  }

  public static class ActionChangePasswordFragmentToAddEmailFragment implements NavDirections {
    /**
     * A raw map of boxed values. The constructor always puts finishOnBack, so every instance has
     * that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChangePasswordFragmentToAddEmailFragment(boolean finishOnBack) {
      this.arguments.put("finishOnBack", finishOnBack);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChangePasswordFragmentToAddEmailFragment setFinishOnBack(boolean finishOnBack) {
      // Overwrites the stored value and returns this, so calls can be chained.
      this.arguments.put("finishOnBack", finishOnBack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("finishOnBack")) {
        boolean finishOnBack = (Boolean) arguments.get("finishOnBack");
        __result.putBoolean("finishOnBack", finishOnBack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_changePasswordFragment_to_addEmailFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnBack() {
      // Unboxes the stored Boolean; the constructor guarantees the key is present.
      return (Boolean) arguments.get("finishOnBack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChangePasswordFragmentToAddEmailFragment that = (ActionChangePasswordFragmentToAddEmailFragment) object;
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
      // For finishOnBack true this gives 31 * 1 + 1 = 32, and then 31 * 32 + action id = 992 +
      // action id.
      result = 31 * result + (getFinishOnBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangePasswordFragmentToAddEmailFragment(actionId=" + getActionId() + "){"
          + "finishOnBack=" + getFinishOnBack()
          + "}";
    }
  }
}
