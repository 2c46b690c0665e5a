/*
 * Carries one required argument, an ItemStarlineDeviceInfo stored under the key
 * "starlineDeviceInfo", between a Bundle or SavedStateHandle and typed code. fromBundle and
 * fromSavedStateHandle read the key and throw IllegalArgumentException when it is absent or null.
 * toBundle and toSavedStateHandle write it back under the same key. The Builder keeps its own map
 * and build copies it into a new instance, so later Builder changes do not reach instances already
 * built. Equality and hashing depend only on the stored value.
 */
package ru.bravania.app.feature.deviceinfo.starlinedeviceinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo;

public class StarlineDeviceInfoFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every construction path stores a non-null
     * ItemStarlineDeviceInfo under "starlineDeviceInfo" before the instance is handed out.
     */
    private final HashMap arguments = new HashMap();

    private StarlineDeviceInfoFragmentArgs() {
    }

    private StarlineDeviceInfoFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so the caller's map can change
        // afterwards without affecting it; the value objects themselves are shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StarlineDeviceInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StarlineDeviceInfoFragmentArgs __result = new StarlineDeviceInfoFragmentArgs();
        // Lets the Bundle rebuild the stored Parcelable or Serializable value as an app class when
        // it is read below.
        bundle.setClassLoader(StarlineDeviceInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("starlineDeviceInfo")) {
            // The check is on the declared class, not the stored value, so its result is the same
            // on every call; it throws before any read if the class supports neither mechanism.
            if (!Parcelable.class.isAssignableFrom(ItemStarlineDeviceInfo.class) && 
                    !Serializable.class.isAssignableFrom(ItemStarlineDeviceInfo.class)) {
                throw new UnsupportedOperationException(ItemStarlineDeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key makes the cast throw ClassCastException.
            ItemStarlineDeviceInfo starlineDeviceInfo = (ItemStarlineDeviceInfo) bundle.get("starlineDeviceInfo");
            if (starlineDeviceInfo == null) {
                throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"starlineDeviceInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StarlineDeviceInfoFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        StarlineDeviceInfoFragmentArgs __result = new StarlineDeviceInfoFragmentArgs();
        // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is
        // made; the value is read and cast directly.
        if (savedStateHandle.contains("starlineDeviceInfo")) {
            ItemStarlineDeviceInfo starlineDeviceInfo = (ItemStarlineDeviceInfo) savedStateHandle.get("starlineDeviceInfo");
            if (starlineDeviceInfo == null) {
                throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"starlineDeviceInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemStarlineDeviceInfo getStarlineDeviceInfo() {
        // Returns the stored object without copying; under the construction rules above it is the
        // non-null value read or set earlier.
        return (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the map lacks the key, an empty Bundle is returned rather than an error.
        if (arguments.containsKey("starlineDeviceInfo")) {
            ItemStarlineDeviceInfo starlineDeviceInfo = (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
            // The branch is picked by the declared class, so a Parcelable type always goes to
            // putParcelable; the null test only routes a null value there, where
            // Parcelable.class.cast(null) yields null.
            if (Parcelable.class.isAssignableFrom(ItemStarlineDeviceInfo.class) || starlineDeviceInfo == null) {
                __result.putParcelable("starlineDeviceInfo", Parcelable.class.cast(starlineDeviceInfo));
            } else if (Serializable.class.isAssignableFrom(ItemStarlineDeviceInfo.class)) {
                __result.putSerializable("starlineDeviceInfo", Serializable.class.cast(starlineDeviceInfo));
            } else {
                throw new UnsupportedOperationException(ItemStarlineDeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("starlineDeviceInfo")) {
            ItemStarlineDeviceInfo starlineDeviceInfo = (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
            if (Parcelable.class.isAssignableFrom(ItemStarlineDeviceInfo.class) || starlineDeviceInfo == null) {
                __result.set("starlineDeviceInfo", Parcelable.class.cast(starlineDeviceInfo));
            } else if (Serializable.class.isAssignableFrom(ItemStarlineDeviceInfo.class)) {
                __result.set("starlineDeviceInfo", Serializable.class.cast(starlineDeviceInfo));
            } else {
                throw new UnsupportedOperationException(ItemStarlineDeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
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
        StarlineDeviceInfoFragmentArgs that = (StarlineDeviceInfoFragmentArgs) object;
        // Equal only when both hold or both lack the key and the values are equal by
        // ItemStarlineDeviceInfo.equals, two nulls counting as equal.
        if (arguments.containsKey("starlineDeviceInfo") != that.arguments.containsKey("starlineDeviceInfo")) {
            return false;
        }
        if (getStarlineDeviceInfo() != null ? !getStarlineDeviceInfo().equals(that.getStarlineDeviceInfo()) : that.getStarlineDeviceInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a stored value with hashCode 5 gives 31 * 1 + 5 = 36; a null value gives 31.
        result = 31 * result + (getStarlineDeviceInfo() != null ? getStarlineDeviceInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StarlineDeviceInfoFragmentArgs{"
            + "starlineDeviceInfo=" + getStarlineDeviceInfo()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map so the argument can be replaced without
         * touching the original.
         */
        public Builder(@NonNull StarlineDeviceInfoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ItemStarlineDeviceInfo starlineDeviceInfo) {
            if (starlineDeviceInfo == null) {
                throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public StarlineDeviceInfoFragmentArgs build() {
            // The private constructor copies this map, so further setStarlineDeviceInfo calls on
            // this Builder leave built instances unchanged.
            StarlineDeviceInfoFragmentArgs result = new StarlineDeviceInfoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setStarlineDeviceInfo(@NonNull ItemStarlineDeviceInfo starlineDeviceInfo) {
            // Null is rejected as in the constructor, keeping the non-null rule for every value
            // the Builder holds.
            if (starlineDeviceInfo == null) {
                throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public ItemStarlineDeviceInfo getStarlineDeviceInfo() {
            return (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
        }
    }
}
