/*
 * Builds the navigation actions that leave the ticket chat. The attachment action carries the
 * ticket key, required and non-null, and an optional selected url, and turns them into a Bundle
 * when its arguments are requested; the log settings action carries no arguments at all.
 * Attachment actions compare equal when their values and action id match.
 */
package ru.bravania.app.feature.feedback.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.feedback.R;

/**
 * Actions that leave the ticket chat for the attachment browser or the log settings.
 */
public class FeedbackChatFragmentDirections {
  private FeedbackChatFragmentDirections() {
  }

  /**
   * selectedUrl may be null; only key is checked.
   */
  @NonNull
  public static ActionFeedbackChatFragmentToFeedbackAttachFragment actionFeedbackChatFragmentToFeedbackAttachFragment(@NonNull String key, String selectedUrl) {
    return new ActionFeedbackChatFragmentToFeedbackAttachFragment(key, selectedUrl);
  }

  @NonNull
  public static NavDirections actionFeedbackChatFragmentToFeedbackLogSettingsFragment() {
    // Only the action id is carried; the destination gets an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_feedbackChatFragment_to_feedbackLogSettingsFragment);
  }

  public static class ActionFeedbackChatFragmentToFeedbackAttachFragment implements NavDirections {
    /**
     * Holds both names from the constructor on, so getArguments always writes key and selectedUrl,
     * the latter possibly as a null string.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFeedbackChatFragmentToFeedbackAttachFragment(@NonNull String key, String selectedUrl) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      // Stored even when null, so the Bundle still contains a selectedUrl entry holding null.
      this.arguments.put("selectedUrl", selectedUrl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFeedbackChatFragmentToFeedbackAttachFragment setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFeedbackChatFragmentToFeedbackAttachFragment setSelectedUrl(String selectedUrl) {
      // No null check: a null url is a valid value and replaces any earlier one.
      this.arguments.put("selectedUrl", selectedUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __result.putString("key", key);
      }
      // Always true, since the constructor stores selectedUrl even when it is null.
      if (arguments.containsKey("selectedUrl")) {
        String selectedUrl = (String) arguments.get("selectedUrl");
        __result.putString("selectedUrl", selectedUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id identifying the chat-to-attachment transition in the navigation graph.
      return R.id.action_feedbackChatFragment_to_feedbackAttachFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    public String getSelectedUrl() {
      // May be null, either passed that way or set later.
      return (String) arguments.get("selectedUrl");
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
      ActionFeedbackChatFragmentToFeedbackAttachFragment that = (ActionFeedbackChatFragmentToFeedbackAttachFragment) object;
      if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
        return false;
      }
      if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
        return false;
      }
      if (arguments.containsKey("selectedUrl") != that.arguments.containsKey("selectedUrl")) {
        return false;
      }
      if (getSelectedUrl() != null ? !getSelectedUrl().equals(that.getSelectedUrl()) : that.getSelectedUrl() != null) {
        return false;
      }
      // Action id is compared too, though every instance of this class returns the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + (getSelectedUrl() != null ? getSelectedUrl().hashCode() : 0);
      // Folds in key, url and action id as 31*(31*(31 + hk) + hu) + actionId, with 0 for a null
      // url.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedbackChatFragmentToFeedbackAttachFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey()
          + ", selectedUrl=" + getSelectedUrl()
          + "}";
    }
  }

}
