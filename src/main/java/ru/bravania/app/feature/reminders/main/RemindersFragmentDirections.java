/*
 * Builds navigation directions for the three actions that leave the reminders list: to reminder
 * info, to reminder creation and to the reminders archive. The two actions without arguments are
 * plain ActionOnlyNavDirections that hold only an action id. The info action carries a required
 * non-null reminderId, which getArguments writes into a Bundle under the same key that
 * ReminderInfoFragmentArgs reads.
 */
package ru.bravania.app.feature.reminders.main;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.reminders.R;

public class RemindersFragmentDirections {
  private RemindersFragmentDirections() {
  }

  public static ActionRemindersFragmentToReminderInfoFragment actionRemindersFragmentToReminderInfoFragment(
      String reminderId) {
    return new ActionRemindersFragmentToReminderInfoFragment(reminderId);
  }

  public static NavDirections actionRemindersFragmentToCreateReminderFragment() {
    return new ActionOnlyNavDirections(R.id.action_remindersFragment_to_createReminderFragment);
  }

  public static NavDirections actionRemindersFragmentToRemindersArchiveFragment() {
    return new ActionOnlyNavDirections(R.id.action_remindersFragment_to_remindersArchiveFragment);
  }

  public static class ActionRemindersFragmentToReminderInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null at construction, so every instance starts with the key set.
     */
    private ActionRemindersFragmentToReminderInfoFragment(String reminderId) {
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reminderId", reminderId);
    }

    @SuppressWarnings("unchecked")
    public ActionRemindersFragmentToReminderInfoFragment setReminderId(String reminderId) {
      if (reminderId == null) {
        throw new IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reminderId", reminderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller can change it without touching the id
      // stored in this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reminderId")) {
        String reminderId = (String) arguments.get("reminderId");
        __result.putString("reminderId", reminderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_remindersFragment_to_reminderInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public String getReminderId() {
      return (String) arguments.get("reminderId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRemindersFragmentToReminderInfoFragment that = (ActionRemindersFragmentToReminderInfoFragment) object;
      if (arguments.containsKey("reminderId") != that.arguments.containsKey("reminderId")) {
        return false;
      }
      if (getReminderId() != null ? !getReminderId().equals(that.getReminderId()) : that.getReminderId() != null) {
        return false;
      }
      // Comparing action ids as well means that equal ids alone are not enough; both objects must
      // also describe the same navigation action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReminderId() != null ? getReminderId().hashCode() : 0);
      // For id "a" (hash 97) the first step gives 31*1+97=128, and this step gives 31*128=3968
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRemindersFragmentToReminderInfoFragment(actionId=" + getActionId() + "){"
          + "reminderId=" + getReminderId()
          + "}";
    }
  }
}
