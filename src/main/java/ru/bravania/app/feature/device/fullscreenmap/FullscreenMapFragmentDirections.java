/*
 * Builds the NavDirections for the two moves out of the fullscreen map. The move to map settings
 * takes no arguments, and the move to the history player takes a url and an event id. The player
 * action keeps its arguments in a map keyed by name, rejects a null url on every write and copies
 * the map into a Bundle when navigation asks for it. equals and hashCode cover both arguments and
 * the action id, so two directions built from the same values compare equal.
 */
package ru.bravania.app.feature.device.fullscreenmap;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

/**
 * Navigation actions that leave the fullscreen map. It has no instances and only static
 * factories.
 */
public class FullscreenMapFragmentDirections {
  private FullscreenMapFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFullscreenMapFragmentToMapSettingsFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_fullscreenMapFragment_to_mapSettingsFragment);
  }

  @NonNull
  public static ActionFullscreenMapFragmentToHistoryPlayerFragment actionFullscreenMapFragmentToHistoryPlayerFragment(
      @NonNull String url, int eventId) {
    return new ActionFullscreenMapFragmentToHistoryPlayerFragment(url, eventId);
  }

  public static class ActionFullscreenMapFragmentToHistoryPlayerFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. It holds the String url and the boxed int eventId, and the
     * getters cast them back.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFullscreenMapFragmentToHistoryPlayerFragment(@NonNull String url, int eventId) {
      // The annotation alone does not stop a Java caller from passing null, so a null url fails
      // here with IllegalArgumentException.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      this.arguments.put("eventId", eventId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFullscreenMapFragmentToHistoryPlayerFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // Returns this so setters can be chained. For example,
      // actionFullscreenMapFragmentToHistoryPlayerFragment(u, 1).setEventId(2) ends with eventId
      // 2.
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFullscreenMapFragmentToHistoryPlayerFragment setEventId(int eventId) {
      this.arguments.put("eventId", eventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present. The constructor stores both, so both always reach the
      // Bundle under the names url and eventId.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("eventId")) {
        int eventId = (int) arguments.get("eventId");
        __result.putInt("eventId", eventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fullscreenMapFragment_to_historyPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public int getEventId() {
      // The unboxing cast never meets null, because the constructor always stores eventId.
      return (int) arguments.get("eventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFullscreenMapFragmentToHistoryPlayerFragment that = (ActionFullscreenMapFragmentToHistoryPlayerFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // url is compared by value, and two nulls count as equal.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
        return false;
      }
      if (getEventId() != that.getEventId()) {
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
      // Mixes the fields with 31: the result is 31 * (31 * (31 + urlHash) + eventId) + actionId,
      // so objects that equals calls equal get equal hashes.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getEventId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFullscreenMapFragmentToHistoryPlayerFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", eventId=" + getEventId()
          + "}";
    }
  }
}
