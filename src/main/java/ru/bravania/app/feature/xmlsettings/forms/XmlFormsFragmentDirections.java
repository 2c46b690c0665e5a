/*
 * Describes the two navigation actions that leave the forms list screen: one opens a form with its
 * name and single-form flag, the other opens groups with a group name. Each action class keeps its
 * arguments in a map and rejects null strings in its constructor and setters. getArguments
 * converts that map into a Bundle for the NavController to pass on. The form action writes the
 * same two keys that XmlFormFragmentArgs.fromBundle requires, so a Bundle built here satisfies
 * that reader.
 */
package ru.bravania.app.feature.xmlsettings.forms;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.xmlsettings.R;

public class XmlFormsFragmentDirections {
  private XmlFormsFragmentDirections() {
  }

  @NonNull
  public static ActionFormsFragmentToFormFragment actionFormsFragmentToFormFragment(
      @NonNull String formName, boolean singleForm) {
    return new ActionFormsFragmentToFormFragment(formName, singleForm);
  }

  @NonNull
  public static ActionFormsFragmentToGroupsFragment actionFormsFragmentToGroupsFragment(
      @NonNull String groupName) {
    return new ActionFormsFragmentToGroupsFragment(groupName);
  }

  /**
   * Built only through the static factory, so both "formName" and "singleForm" are always present
   * and getSingleForm can unbox without a null check.
   */
  public static class ActionFormsFragmentToFormFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFormsFragmentToFormFragment(@NonNull String formName, boolean singleForm) {
        // This runtime check backs up the NonNull annotation, since Java callers can still pass
        // null.
        if (formName == null) {
          throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("formName", formName);
        this.arguments.put("singleForm", singleForm);
    }

    /**
     * Setters change the map and return this, so several changes can be chained before the action
     * is handed to navigation.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFormsFragmentToFormFragment setFormName(@NonNull String formName) {
        if (formName == null) {
          throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("formName", formName);
        return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFormsFragmentToFormFragment setSingleForm(boolean singleForm) {
        this.arguments.put("singleForm", singleForm);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFormName() {
      return (String) arguments.get("formName");
    }

    @SuppressWarnings("unchecked")
    public boolean getSingleForm() {
      return (boolean) arguments.get("singleForm");
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph, looked up when navigating with this
      // object.
      return R.id.action_formsFragment_to_formFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("formName")) {
        String formName = (String) arguments.get("formName");
        __result.putString("formName", formName);
      }
      // Guards keep keys missing from the map out of the Bundle rather than writing default
      // values.
      if (arguments.containsKey("singleForm")) {
        boolean singleForm = (boolean) arguments.get("singleForm");
        __result.putBoolean("singleForm", singleForm);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFormsFragmentToFormFragment that = (ActionFormsFragmentToFormFragment) object;
      // Key presence and value are compared for each argument and then the action id is compared,
      // so two actions differ if any of these differ.
      if (arguments.containsKey("formName") != that.arguments.containsKey("formName")) {
        return false;
      }
      if (getFormName() != null ? !getFormName().equals(that.getFormName()) : that.getFormName() != null) {
        return false;
      }
      if (arguments.containsKey("singleForm") != that.arguments.containsKey("singleForm")) {
        return false;
      }
      if (getSingleForm() != that.getSingleForm()) {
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
      // Example: formName "a" (hash 97) with singleForm false gives 31*(31*1+97) = 3968, then
      // 31*3968+0 = 3968, then 31*3968 = 123008 plus the action id.
      result = 31 * result + (getFormName() != null ? getFormName().hashCode() : 0);
      result = 31 * result + (getSingleForm() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFormsFragmentToFormFragment(actionId=" + getActionId() + "){"
          + "formName=" + getFormName()
          + ", singleForm=" + getSingleForm()
          + "}";
    }
  }

  /**
   * Carries only the "groupName" String; it has the same shape as the form screen's groups action,
   * but because it is a different class with its own action id it never equals that one.
   */
  public static class ActionFormsFragmentToGroupsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFormsFragmentToGroupsFragment(@NonNull String groupName) {
        // Null is refused here as in setGroupName, so the map always holds a non-null name.
        if (groupName == null) {
          throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("groupName", groupName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFormsFragmentToGroupsFragment setGroupName(@NonNull String groupName) {
        if (groupName == null) {
          throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("groupName", groupName);
        return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_formsFragment_to_groupsFragment;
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
      ActionFormsFragmentToGroupsFragment that = (ActionFormsFragmentToGroupsFragment) object;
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
      // Example: groupName "a" gives 31*(31*1+97) = 3968, then 31*3968 = 123008 plus the action
      // id.
      result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFormsFragmentToGroupsFragment(actionId=" + getActionId() + "){"
          + "groupName=" + getGroupName()
          + "}";
    }
  }
}
