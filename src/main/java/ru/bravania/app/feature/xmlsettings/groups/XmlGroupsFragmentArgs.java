/*
 * Carries the one required navigation argument of the groups screen, the group name, in a
 * string-keyed map under the key "groupName". fromBundle and fromSavedStateHandle read that key
 * and throw IllegalArgumentException when it is absent or null. toBundle and toSavedStateHandle
 * write the key back only when it is present, so a round trip keeps the value. The Builder checks
 * each value for null and copies its own map into a new instance on build. Equality, hashing and
 * toString all read the value through getGroupName.
 */
package ru.bravania.app.feature.xmlsettings.groups;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Args for XML Settings groups fragment.
 *
 * <p>
 * Args contain group name.
 */
@SuppressWarnings("unused")
public class XmlGroupsFragmentArgs implements NavArgs {

    /**
     * Instances made by fromBundle, fromSavedStateHandle or the Builder always map this key to a
     * non-null string. The no-argument constructor leaves the map empty until the factory method
     * fills it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Constructor.
     */
    private XmlGroupsFragmentArgs() {
    }

    /**
     * Copies the entries with putAll instead of keeping the given map, so changes to a Builder's
     * map after build() do not reach this instance.
     */
    @SuppressWarnings("unused")
    private XmlGroupsFragmentArgs(HashMap args) {
        arguments.putAll(args);
    }

    /**
     * Mapping from bundle.
     *
     * @param bundle Bundle.
     * @return Mapped args.
     */
    @SuppressWarnings("unused")
    public static XmlGroupsFragmentArgs fromBundle(Bundle bundle) {
        XmlGroupsFragmentArgs result = new XmlGroupsFragmentArgs();
        // Sets this class's loader on the bundle before the lookups below, so any unparcelling
        // they trigger resolves classes through it.
        bundle.setClassLoader(XmlGroupsFragmentArgs.class.getClassLoader());
        // Presence is checked apart from the null test so the two failures give distinct messages:
        // the key is absent from the bundle, or the key is present with a null value.
        if (bundle.containsKey(ARG_GROUP_NAME)) {
            String groupName = bundle.getString(ARG_GROUP_NAME);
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
     * Mapping from saved state.
     *
     * @param savedStateHandle Saved state.
     * @return Mapped args.
     */
    @SuppressWarnings("unused")
    public static XmlGroupsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        XmlGroupsFragmentArgs result = new XmlGroupsFragmentArgs();
        // Uses the same two-step check as fromBundle, against saved state instead of a bundle. No
        // class loader is set here.
        if (savedStateHandle.contains(ARG_GROUP_NAME)) {
            // The cast throws ClassCastException if the value stored under "groupName" is not a
            // string.
            String groupName = (String) savedStateHandle.get(ARG_GROUP_NAME);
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
     * Getting group name.
     *
     * @return Group name.
     */
    public String getGroupName() {
        // Returns null only if the map lacks the key, and none of the creation paths shown allow
        // that.
        return (String) arguments.get(ARG_GROUP_NAME);
    }

    /**
     * To bundle.
     *
     * @return Bundle.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Writes the key only when present, so an empty map gives an empty bundle, and fromBundle
        // would reject that bundle.
        if (arguments.containsKey(ARG_GROUP_NAME)) {
            result.putString(ARG_GROUP_NAME, (String) arguments.get(ARG_GROUP_NAME));
        }
        return result;
    }

    /**
     * To saved state.
     *
     * @return Saved state.
     */
    @SuppressWarnings("unused")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey(ARG_GROUP_NAME)) {
            result.set(ARG_GROUP_NAME, (String) arguments.get(ARG_GROUP_NAME));
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        XmlGroupsFragmentArgs that = (XmlGroupsFragmentArgs) object;
        // Key presence is compared before the values. Every path that stores the key refuses null,
        // so two instances are equal exactly when they hold equal group name strings.
        if (arguments.containsKey(ARG_GROUP_NAME) != that.arguments.containsKey(ARG_GROUP_NAME)) {
            return false;
        }
        if (getGroupName() != null ? !getGroupName().equals(that.getGroupName()) : that.getGroupName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the name's hash times 31, which matches equals. For example, a
        // name with hash 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "XmlGroupsFragmentArgs{" + "groupName=" + getGroupName() + '}';
    }

    /**
     * Builder.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        /**
         * The builder's own map stays separate from every built instance, because build copies it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Constructor.
         *
         * @param groupName Group name.
         */
        public Builder(String groupName) {
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_GROUP_NAME, groupName);
        }

        /**
         * Copies an existing instance's entries, so setGroupName can then change the name without
         * touching the source.
         */
        public Builder(XmlGroupsFragmentArgs args) {
            arguments.putAll(args.arguments);
        }

        /**
         * Build args.
         *
         * @return {@link XmlGroupsFragmentArgs}
         */
        public XmlGroupsFragmentArgs build() {
            // Each call copies the current map, so repeated calls give independent instances that
            // hold the value set at the time of each call.
            XmlGroupsFragmentArgs result = new XmlGroupsFragmentArgs(this.arguments);
            return result;
        }

        /**
         * Set group name.
         *
         * @param groupName Group name.
         * @return Builder.
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setGroupName(String groupName) {
            if (groupName == null) {
                throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put(ARG_GROUP_NAME, groupName);
            return this;
        }

        /**
         * Get group name.
         *
         * @return Group name.
         */
        public String getGroupName() {
            return (String) this.arguments.get(ARG_GROUP_NAME);
        }
    }

    /**
     * One key is shared by the map, the bundle and the saved state, which keeps all three
     * consistent.
     */
    private static final String ARG_GROUP_NAME = "groupName";
}
