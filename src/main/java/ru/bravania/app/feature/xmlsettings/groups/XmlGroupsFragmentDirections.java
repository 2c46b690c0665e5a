/*
 * Describes the one navigation action from the groups screen to the multiselect screen. The static
 * method builds an action that holds a field id and a group name, and both must be non-null. The
 * action stores them in a map, exposes them as a bundle through getArguments, and reports its
 * destination through getActionId, which returns a resource id. Its keys "fieldId" and "groupName"
 * match the keys MultiSelectFragmentArgs.fromBundle reads, so the bundle this action produces
 * passes that reader's presence and null checks.
 */
package ru.bravania.app.feature.xmlsettings.groups;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.xmlsettings.R;

/**
 * Directions.
 */
@SuppressWarnings("unused")
public class XmlGroupsFragmentDirections {
    /**
     * Nothing creates an instance of this class; callers use the static method.
     */
    private XmlGroupsFragmentDirections() {
    }

    /**
     * Action to multiselect.
     *
     * @param fieldId   Field id.
     * @param groupName Group name.
     * @return Navigation direction.
     */
    @SuppressWarnings("SameParameterValue")
    public static ActionGroupsFragmentToMultiselectFragment actionGroupsFragmentToMultiselectFragment(String fieldId, String groupName) {
        // Passes the arguments straight to the private constructor, so its null checks apply here
        // too. Code outside this file has no other way to get an action.
        return new ActionGroupsFragmentToMultiselectFragment(fieldId, groupName);
    }

    /**
     * Navigation direction.
     */
    public static class ActionGroupsFragmentToMultiselectFragment implements NavDirections {
        /**
         * The constructor and setters keep both keys mapped to non-null strings.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Constructor.
         *
         * @param fieldId   Field id.
         * @param groupName Group name.
         */
        private ActionGroupsFragmentToMultiselectFragment(String fieldId, String groupName) {
            // fieldId is checked and stored before groupName is checked. A null group name
            // therefore throws after the field id is stored, but the half-filled object is never
            // returned.
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_FIELD_ID, fieldId);
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_GROUP_NAME, groupName);
        }

        /**
         * Set field id.
         *
         * @param fieldId Field id.
         * @return Direction.
         */
        public ActionGroupsFragmentToMultiselectFragment setFieldId(String fieldId) {
            // Changes this action in place and returns it for chaining. A null throws and leaves
            // the previous value in the map.
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_FIELD_ID, fieldId);
            return this;
        }

        /**
         * Set group name.
         *
         * @param groupName Group name.
         * @return Direction.
         */
        @SuppressWarnings("UnusedReturnValue")
        public ActionGroupsFragmentToMultiselectFragment setGroupName(String groupName) {
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_GROUP_NAME, groupName);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each key is added only if present. The constructor always stores both, so the bundle
            // holds both strings.
            if (arguments.containsKey(ARG_FIELD_ID)) {
                result.putString(ARG_FIELD_ID, (String) arguments.get(ARG_FIELD_ID));
            }
            if (arguments.containsKey(ARG_GROUP_NAME)) {
                result.putString(ARG_GROUP_NAME, (String) arguments.get(ARG_GROUP_NAME));
            }
            return result;
        }

        @Override
        public int getActionId() {
            // The id is a resource constant from this feature's R class. equals and hashCode also
            // fold it in.
            return R.id.action_groupsFragment_to_multiselectFragment;
        }

        public String getFieldId() {
            return (String) arguments.get(ARG_FIELD_ID);
        }

        public String getGroupName() {
            return (String) arguments.get(ARG_GROUP_NAME);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionGroupsFragmentToMultiselectFragment that = (ActionGroupsFragmentToMultiselectFragment) object;
            // Compares the field id and then the group name, each by presence and then by value,
            // and finally the action id. Two actions are equal only when all three match.
            if (arguments.containsKey(ARG_FIELD_ID) != that.arguments.containsKey(ARG_FIELD_ID)) {
                return false;
            }
            if (getFieldId() != null ? !getFieldId().equals(that.getFieldId()) : that.getFieldId() != null) {
                return false;
            }
            if (arguments.containsKey(ARG_GROUP_NAME) != that.arguments.containsKey(ARG_GROUP_NAME)) {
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
            // Folds in the field id, group name and action id in that order with multiplier 31.
            // For example, hashes 2 and 3 with action id 7 give ((31 + 2) * 31 + 3) * 31 + 7 =
            // 31813.
            result = 31 * result + (getFieldId() != null ? getFieldId().hashCode() : 0);
            result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupsFragmentToMultiselectFragment(actionId=" + getActionId() + "){"
                + "fieldId=" + getFieldId()
                + ", groupName=" + getGroupName()
                + '}';
        }
    }

    /**
     * These keys must stay equal to the ones MultiSelectFragmentArgs reads, or its fromBundle
     * throws because a required argument is missing.
     */
    private static final String ARG_FIELD_ID = "fieldId";
    private static final String ARG_GROUP_NAME = "groupName";
}
