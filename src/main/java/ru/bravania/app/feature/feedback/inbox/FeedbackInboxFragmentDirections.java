/*
 * Builds the navigation actions that leave the feedback inbox screen. Two carry no arguments and
 * wrap a bare action id. The chat action stores a key, a summary and an ItemDraft in a map and
 * writes them into a Bundle when the Navigation component asks for its arguments. Each argument is
 * null-checked in the constructor and in its setter. Because the constructor stores all three and
 * setters only replace them, the map always holds all three entries.
 */
package ru.bravania.app.feature.feedback.inbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.model.ItemDraft;

public class FeedbackInboxFragmentDirections {
  /**
   * Only the static factory methods are meant to be used, so no instance can be made.
   */
  private FeedbackInboxFragmentDirections() {
  }

  /**
   * Argument checks happen in the action's constructor, which throws IllegalArgumentException on
   * the first null it meets, checking key, then summary, then draft.
   */
  @NonNull
  public static ActionFeedbackInboxFragmentToFeedbackChatFragment actionFeedbackInboxFragmentToFeedbackChatFragment(
      @NonNull String key, @NonNull String summary, @NonNull ItemDraft draft) {
    return new ActionFeedbackInboxFragmentToFeedbackChatFragment(key, summary, draft);
  }

  /**
   * No arguments travel with this action, so ActionOnlyNavDirections supplies an empty Bundle
   * along with the id.
   */
  @NonNull
  public static NavDirections actionFeedbackInboxFragmentToFeedbackComposeFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackInboxFragment_to_feedbackComposeFragment);
  }

  @NonNull
  public static NavDirections actionFeedbackInboxFragmentToFeedbackLogSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackInboxFragment_to_feedbackLogSettingsFragment);
  }

  public static class ActionFeedbackInboxFragmentToFeedbackChatFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. Values are cast back to String or ItemDraft in the getters
     * and in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionFeedbackInboxFragmentToFeedbackChatFragment(@NonNull String key,
        @NonNull String summary, @NonNull ItemDraft draft) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("summary", summary);
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("draft", draft);
    }

    /**
     * Each setter replaces one argument and returns this for chaining. A null still throws, which
     * keeps every entry present.
     */
    @NonNull
    public ActionFeedbackInboxFragmentToFeedbackChatFragment setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    public ActionFeedbackInboxFragmentToFeedbackChatFragment setSummary(@NonNull String summary) {
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("summary", summary);
      return this;
    }

    @NonNull
    public ActionFeedbackInboxFragmentToFeedbackChatFragment setDraft(@NonNull ItemDraft draft) {
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("draft", draft);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The containsKey guards would leave out an argument that was never stored. With this
      // constructor all three are present, so the Bundle always gets key, summary and draft.
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __outBundle.putString("key", key);
      }
      if (arguments.containsKey("summary")) {
        String summary = (String) arguments.get("summary");
        __outBundle.putString("summary", summary);
      }
      if (arguments.containsKey("draft")) {
        ItemDraft draft = (ItemDraft) arguments.get("draft");
        // Picks how the draft is stored: as a Parcelable if ItemDraft implements it (a null draft
        // also takes this branch), otherwise as a Serializable. If ItemDraft is neither,
        // UnsupportedOperationException is thrown when the arguments are read, not when the action
        // is built.
        if (Parcelable.class.isAssignableFrom(ItemDraft.class) || draft == null) {
          __outBundle.putParcelable("draft", (Parcelable) Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(ItemDraft.class)) {
          __outBundle.putSerializable("draft", (Serializable) Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(ItemDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_feedbackInboxFragment_to_feedbackChatFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSummary() {
      return (String) arguments.get("summary");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemDraft getDraft() {
      return (ItemDraft) arguments.get("draft");
    }

    /**
     * Two actions are equal when each argument has the same presence and an equal value, compared
     * in a null-safe way, and when the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedbackInboxFragmentToFeedbackChatFragment that = (ActionFeedbackInboxFragmentToFeedbackChatFragment) object;
      if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
        return false;
      }
      if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
        return false;
      }
      if (arguments.containsKey("summary") != that.arguments.containsKey("summary")) {
        return false;
      }
      if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) {
        return false;
      }
      if (arguments.containsKey("draft") != that.arguments.containsKey("draft")) {
        return false;
      }
      if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 accumulation over the same fields that equals compares, so
      // equal actions hash alike. If all three argument hashes were 0, the result would be
      // 31·(31·(31·1)) + actionId = 923521 + actionId.
      int result = 1;
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text includes the action id and all three arguments, which makes it usable for
      // logging.
      return "ActionFeedbackInboxFragmentToFeedbackChatFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey()
          + ", summary=" + getSummary()
          + ", draft=" + getDraft()
          + "}";
    }
  }
}
