/*
 * Describes the navigation from the active-sessions list to one session's screen. The static
 * action method wraps a non-null ItemActiveSessionImpl in a NavDirections object. That object
 * keeps the value under "session", reports the action's resource id, and writes the value into a
 * Bundle under the same key that ActiveSessionFragmentArgs.fromBundle reads. equals and hashCode
 * take both the session and the action id into account.
 */
package ru.bravania.app.feature.profile.sessions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl;

public class ActiveSessionsFragmentDirections {
  /**
   * The private constructor means the class is used only through its static method.
   */
  private ActiveSessionsFragmentDirections() {
  }

  @NonNull
  public static ActionActiveSessionsFragmentToActiveSessionFragment actionActiveSessionsFragmentToActiveSessionFragment(
      @NonNull ItemActiveSessionImpl session) {
    return new ActionActiveSessionsFragmentToActiveSessionFragment(session);
  }

  public static class ActionActiveSessionsFragmentToActiveSessionFragment implements NavDirections {
    /**
     * Holds the one argument under the key "session". The constructor and setSession ensure it is
     * always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionActiveSessionsFragmentToActiveSessionFragment(
        @NonNull ItemActiveSessionImpl session) {
      // @NonNull is not checked at run time, so this explicit test is what turns a null argument
      // into an IllegalArgumentException.
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("session", session);
    }

    @NonNull
    public ActionActiveSessionsFragmentToActiveSessionFragment setSession(
        @NonNull ItemActiveSessionImpl session) {
      if (session == null) {
        throw new IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value in place and returns this, so the same object is modified and calls can
      // be chained.
      this.arguments.put("session", session);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("session")) {
        ItemActiveSessionImpl session = (ItemActiveSessionImpl) arguments.get("session");
        // Parcelable takes precedence over Serializable. The null case cannot be reached here,
        // because the constructor and setSession reject null.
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

    @Override
    @IdRes
    public int getActionId() {
      // The resource id the navigation component uses to look up this action.
      return R.id.action_activeSessionsFragment_to_activeSessionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemActiveSessionImpl getSession() {
      return (ItemActiveSessionImpl) arguments.get("session");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActiveSessionsFragmentToActiveSessionFragment that = (ActionActiveSessionsFragmentToActiveSessionFragment) object;
      if (arguments.containsKey("session") != that.arguments.containsKey("session")) {
        return false;
      }
      if (getSession() != null ? !getSession().equals(that.getSession()) : that.getSession() != null) {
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
      result = 31 * result + (getSession() != null ? getSession().hashCode() : 0);
      // The action id is mixed in after the session. With a session hash h, the result is 31 * (31
      // + h) + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActiveSessionsFragmentToActiveSessionFragment(actionId=" + getActionId() + "){"
          + "session=" + getSession()
          + "}";
    }
  }
}
