/*
 * Describes the single navigation action from the form screen to the groups screen, pairing its
 * action id with a required non-null group name. The static factory builds the action, and
 * setGroupName can replace the name. getArguments turns the stored map into the Bundle that a
 * NavController passes to the destination. equals and hashCode take the action id into account as
 * well as the name.
 */
package ru.bravania.app.feature.xmlsettings.form;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.xmlsettings.R;

public class XmlFormFragmentDirections {
  private XmlFormFragmentDirections() {
  }

  @NonNull
  public static ActionFormFragmentToGroupsFragment actionFormFragmentToGroupsFragment(
      @NonNull String groupName) {
    return new ActionFormFragmentToGroupsFragment(groupName);
  }

  public static class ActionFormFragmentToGroupsFragment implements NavDirections {
    /**
     * Holds only the "groupName" String, which the constructor always sets, so getGroupName cannot
     * return null after construction.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFormFragmentToGroupsFragment(@NonNull String groupName) {
        // Null is rejected at runtime because the NonNull annotation alone does not stop a caller
        // from passing null.
        if (groupName == null) {
          throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("groupName", groupName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFormFragmentToGroupsFragment setGroupName(@NonNull String groupName) {
        if (groupName == null) {
          throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("groupName", groupName);
        return this;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph, which navigation with this object uses
      // to find the destination.
      return R.id.action_formFragment_to_groupsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupName")) {
        String groupName = (String) arguments.get("groupName");
        __result.putString("groupName", groupName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupName() {
      return (String) arguments.get("groupName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFormFragmentToGroupsFragment that = (ActionFormFragmentToGroupsFragment) object;
      if (arguments.containsKey("groupName") != that.arguments.containsKey("groupName")) {
        return false;
      }
      if (getGroupName() != null ? !getGroupName().equals(that.getGroupName()) : that.getGroupName() != null) {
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
      result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
      // Example: groupName "a" (hash 97) gives 31*(31*1+97) = 3968 before this line; the result is
      // then 31*3968 = 123008 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFormFragmentToGroupsFragment(actionId=" + getActionId() + "){"
          + "groupName=" + getGroupName()
          + "}";
    }
  }
}
