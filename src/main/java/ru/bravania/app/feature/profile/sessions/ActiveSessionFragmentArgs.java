/*
 * Holds the single required "session" argument for the active-session screen in a map and converts
 * it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the
 * value and throw IllegalArgumentException when the key is missing or maps to null. toBundle and
 * toSavedStateHandle write it back under the same "session" key. The Builder starts from an
 * existing instance or a non-null session, and build copies its map into a new instance.
 */
package ru.bravania.app.feature.profile.sessions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl;

public class ActiveSessionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. "session" is the only key any method here reads or writes.
   */
  private final HashMap arguments = new HashMap();

  private ActiveSessionFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries, so later changes to the builder do not
   * reach this instance.
   */
  private ActiveSessionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActiveSessionFragmentArgs fromBundle(Bundle bundle) {
    ActiveSessionFragmentArgs __result = new ActiveSessionFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild the stored
    // ItemActiveSessionImpl with this class's loader.
    bundle.setClassLoader(ActiveSessionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("session")) {
      // The check is made on the class, not the value, so it gives the same answer on every call.
      // If ItemActiveSessionImpl implements neither interface, the method throws
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(ItemActiveSessionImpl.class) || Serializable.class.isAssignableFrom(ItemActiveSessionImpl.class)) {
        // bundle.get returns Object, so a value of another type fails on this cast with
        // ClassCastException.
        ItemActiveSessionImpl session = (ItemActiveSessionImpl) bundle.get("session");
        if (session == null) {
          throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("session", session);
      } else {
        throw new UnsupportedOperationException(ItemActiveSessionImpl.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActiveSessionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ActiveSessionFragmentArgs __result = new ActiveSessionFragmentArgs();
    // Unlike fromBundle, no class-loader setup or Parcelable/Serializable check is made here; the
    // handle's value is cast directly.
    if (savedStateHandle.contains("session")) {
      ItemActiveSessionImpl session = (ItemActiveSessionImpl) savedStateHandle.get("session");
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("session", session);
    } else {
      throw new IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ItemActiveSessionImpl getSession() {
    // Every path that creates an instance stores a non-null session, so this returns null only if
    // the map lacks the key, which none of those paths allow.
    return (ItemActiveSessionImpl) arguments.get("session");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("session")) {
      ItemActiveSessionImpl session = (ItemActiveSessionImpl) arguments.get("session");
      // Parcelable is tried first, so a class implementing both interfaces is stored as
      // Parcelable. A null session also takes this branch, because Parcelable.class.cast(null)
      // returns null.
      if (Parcelable.class.isAssignableFrom(ItemActiveSessionImpl.class) || session == null) {
        __result.putParcelable("session", Parcelable.class.cast(session));
      } else if (Serializable.class.isAssignableFrom(ItemActiveSessionImpl.class)) {
        __result.putSerializable("session", Serializable.class.cast(session));
      } else {
        throw new UnsupportedOperationException(ItemActiveSessionImpl.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("session")) {
      ItemActiveSessionImpl session = (ItemActiveSessionImpl) arguments.get("session");
      // Uses the same order as toBundle: Parcelable is preferred over Serializable, and the key is
      // set whenever the map holds it.
      if (Parcelable.class.isAssignableFrom(ItemActiveSessionImpl.class) || session == null) {
        __result.set("session", Parcelable.class.cast(session));
      } else if (Serializable.class.isAssignableFrom(ItemActiveSessionImpl.class)) {
        __result.set("session", Serializable.class.cast(session));
      } else {
        throw new UnsupportedOperationException(ItemActiveSessionImpl.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ActiveSessionFragmentArgs that = (ActiveSessionFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it.
    if (arguments.containsKey("session") != that.arguments.containsKey("session")) {
      return false;
    }
    if (getSession() != null ? !getSession().equals(that.getSession()) : that.getSession() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the session feeds the hash, which keeps it consistent with equals. For example, a null
    // session gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSession() != null ? getSession().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActiveSessionFragmentArgs{"
        + "session=" + getSession()
        + "}";
  }

  /**
   * Mutable counterpart used to create or edit arguments. It has no default value, so a session
   * must come from one of its constructors.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so editing this builder never changes original.
     */
    public Builder(ActiveSessionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ItemActiveSessionImpl session) {
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("session", session);
    }

    @NonNull
    public ActiveSessionFragmentArgs build() {
      // The constructor copies the map, so each build returns an independent instance and the
      // builder can be reused.
      ActiveSessionFragmentArgs result = new ActiveSessionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSession(@NonNull ItemActiveSessionImpl session) {
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("session", session);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemActiveSessionImpl getSession() {
      return (ItemActiveSessionImpl) arguments.get("session");
    }
  }
}
