/*
 * Carries the two required navigation arguments of the multiselect screen, a field id and a group
 * name, in a string-keyed map. fromBundle and fromSavedStateHandle read "fieldId" first and then
 * "groupName", throwing IllegalArgumentException when either is absent or null. A missing field id
 * is therefore reported even if the group name is also missing. toBundle and toSavedStateHandle
 * write back whichever keys are present. The Builder checks the same two values and copies its map
 * into the instance on build. Equality, hashing and toString read both values through the getters.
 */
package ru.bravania.app.feature.xmlsettings.multiselect;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Args.
 */
@SuppressWarnings("unused")
public class MultiSelectFragmentArgs implements NavArgs {

    /**
     * Every public creation path leaves both keys mapped to non-null strings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Constructor.
     */
    private MultiSelectFragmentArgs() { }

    /**
     * Copies the entries with putAll, so the Builder's map and this instance's map stay separate
     * after build.
     */
    private MultiSelectFragmentArgs(HashMap args) {
        arguments.putAll(args);
    }

    /**
     * From args.
     *
     * @param args Fragment args.
     * @return Args.
     */
    public static MultiSelectFragmentArgs fromBundle(Bundle args) {
        MultiSelectFragmentArgs result = new MultiSelectFragmentArgs();
        // Sets the class loader before any key is read, so unparcelling triggered by the lookups
        // uses this class's loader.
        args.setClassLoader(MultiSelectFragmentArgs.class.getClassLoader());
        // The field id is checked before the group name, so when both are missing the message
        // names fieldId. An absent key and a null value give different messages.
        if (args.containsKey(ARG_FIELD_ID)) {
            String fieldId = args.getString(ARG_FIELD_ID);
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put(ARG_FIELD_ID, fieldId);
        } else {
            throw new IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue");
        }
        if (args.containsKey(ARG_GROUP_NAME)) {
            String groupName = args.getString(ARG_GROUP_NAME);
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put(ARG_GROUP_NAME, groupName);
        } else {
            throw new IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * From saved state.
     *
     * @param savedStateHandle Saved state.
     * @return Args.
     */
    public static MultiSelectFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MultiSelectFragmentArgs result = new MultiSelectFragmentArgs();
        if (savedStateHandle.contains(ARG_FIELD_ID)) {
            // SavedStateHandle.get is generic, so this assignment casts implicitly. A non-string
            // stored under the key fails here with ClassCastException.
            String fieldId = savedStateHandle.get(ARG_FIELD_ID);
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put(ARG_FIELD_ID, fieldId);
        } else {
            throw new IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains(ARG_GROUP_NAME)) {
            String groupName = savedStateHandle.get(ARG_GROUP_NAME);
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put(ARG_GROUP_NAME, groupName);
        } else {
            throw new IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getFieldId() {
        // Returns null only if the map lacks the key, and no creation path here produces that.
        return (String) arguments.get(ARG_FIELD_ID);
    }

    @SuppressWarnings("WeakerAccess")
    public String getGroupName() {
        return (String) arguments.get(ARG_GROUP_NAME);
    }

    /**
     * To bundle.
     *
     * @return Bundle.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Writes each key only when present. An instance from any creation path here yields a
        // bundle with both strings, and fromBundle reads it back into an equal object.
        if (arguments.containsKey(ARG_FIELD_ID)) {
            result.putString(ARG_FIELD_ID, (String) arguments.get(ARG_FIELD_ID));
        }
        if (arguments.containsKey(ARG_GROUP_NAME)) {
            result.putString(ARG_GROUP_NAME, (String) arguments.get(ARG_GROUP_NAME));
        }
        return result;
    }

    @SuppressWarnings("unused")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        // Uses the same conditional writes as toBundle, into a fresh SavedStateHandle that
        // fromSavedStateHandle can read back.
        if (arguments.containsKey(ARG_FIELD_ID)) {
            result.set(ARG_FIELD_ID, (String) arguments.get(ARG_FIELD_ID));
        }
        if (arguments.containsKey(ARG_GROUP_NAME)) {
            result.set(ARG_GROUP_NAME, (String) arguments.get(ARG_GROUP_NAME));
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        MultiSelectFragmentArgs that = (MultiSelectFragmentArgs) object;
        // Compares presence and then value, first for the field id and then for the group name.
        // Nulls are refused at every store, so this comes down to both strings being equal.
        if (arguments.containsKey(ARG_FIELD_ID) != that.arguments.containsKey(ARG_FIELD_ID)) {
            return false;
        }
        if (getFieldId() != null ? !getFieldId().equals(that.getFieldId()) : that.getFieldId() != null) {
            return false;
        }
        if (arguments.containsKey(ARG_GROUP_NAME) != that.arguments.containsKey(ARG_GROUP_NAME)) {
            return false;
        }
        if (getGroupName() != null ?
            !getGroupName().equals(that.getGroupName()) : that.getGroupName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same order as equals. For example, field id hash 4 and group name hash 9 give
        // (31 * 1 + 4) * 31 + 9 = 1094.
        result = 31 * result + (getFieldId() != null ? getFieldId().hashCode() : 0);
        result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiSelectFragmentArgs{" + "fieldId=" + getFieldId() + ", groupName="
            + getGroupName() + '}';
    }

    /**
     * Builder.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the field id before checking the group name. If the check throws, the constructor
         * never returns, so the caller never gets the half-filled builder.
         */
        public Builder(String fieldId, String groupName) {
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
         * Starts from a copy of an existing instance's entries, so the setters can change one
         * value without touching that instance.
         */
        public Builder(MultiSelectFragmentArgs args) {
            arguments.putAll(args.arguments);
        }

        public MultiSelectFragmentArgs build() {
            // Copies the current map, so the builder can keep changing and building without
            // affecting earlier results.
            MultiSelectFragmentArgs result = new MultiSelectFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces the stored value and returns the builder for chaining. A null throws and keeps
         * the old value.
         */
        public Builder setFieldId(String fieldId) {
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_FIELD_ID, fieldId);
            return this;
        }

        public Builder setGroupName(String groupName) {
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_GROUP_NAME, groupName);
            return this;
        }

        public String getFieldId() {
            return (String) arguments.get(ARG_FIELD_ID);
        }

        public String getGroupName() {
            return (String) arguments.get(ARG_GROUP_NAME);
        }
    }

    /**
     * These keys are the ones the action in XmlGroupsFragmentDirections writes. Renaming one side
     * alone makes fromBundle throw for a missing argument.
     */
    private static final String ARG_FIELD_ID = "fieldId";
    private static final String ARG_GROUP_NAME = "groupName";
}
