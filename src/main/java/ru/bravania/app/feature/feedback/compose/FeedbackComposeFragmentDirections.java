/*
 * Builds the navigation actions that leave the new ticket screen. The chat action holds the
 * created ticket's key, summary and draft, all required and non-null, and writes them into a
 * Bundle under the names key, summary and draft, the same names and encodings
 * FeedbackChatFragmentArgs.fromBundle reads, so the chat screen can rebuild them. The log settings
 * action carries only its id. Equality and hashing of the chat action cover the three values and
 * the action id.
 */
package ru.bravania.app.feature.feedback.compose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.model.ItemDraft;

/**
 * Actions that leave the new ticket screen for the created ticket's chat or the log settings.
 */
public class FeedbackComposeFragmentDirections {
  private FeedbackComposeFragmentDirections() {
  }

  /**
   * The three values are checked by the action's constructor, which throws on the first null.
   */
  @NonNull
  public static ActionFeedbackComposeFragmentToFeedbackChatFragment actionFeedbackComposeFragmentToFeedbackChatFragment(@NonNull String key, @NonNull String summary, @NonNull ItemDraft draft) {
    return new ActionFeedbackComposeFragmentToFeedbackChatFragment(key, summary, draft);
  }

  /**
   * Carries no arguments; only the id of the log settings action is passed.
   */
  @NonNull
  public static NavDirections actionFeedbackComposeFragmentToFeedbackLogSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackComposeFragment_to_feedbackLogSettingsFragment);
  }

  public static class ActionFeedbackComposeFragmentToFeedbackChatFragment implements NavDirections {
    /**
     * Filled with all three names by the constructor, and no setter can remove one or store null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFeedbackComposeFragmentToFeedbackChatFragment(@NonNull String key, @NonNull String summary, @NonNull ItemDraft draft) {
      // Checks run in order key, summary, draft; a null anywhere throws IllegalArgumentException
      // and no action is returned.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFeedbackComposeFragmentToFeedbackChatFragment setKey(@NonNull String key) {
      // Setters keep the non-null rule, so the getters marked NonNull stay non-null.
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFeedbackComposeFragmentToFeedbackChatFragment setSummary(@NonNull String summary) {
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("summary", summary);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFeedbackComposeFragmentToFeedbackChatFragment setDraft(@NonNull ItemDraft draft) {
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
      Bundle __result = new Bundle();
      // Always true, since every instance holds key, summary and draft.
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __result.putString("key", key);
      }
      if (arguments.containsKey("summary")) {
        String summary = (String) arguments.get("summary");
        __result.putString("summary", summary);
      }
      if (arguments.containsKey("draft")) {
        ItemDraft draft = (ItemDraft) arguments.get("draft");
        // Parcelable is preferred when ItemDraft implements it; Serializable is used only
        // otherwise, and a class implementing neither makes this throw
        // UnsupportedOperationException when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(ItemDraft.class) || draft == null) {
          __result.putParcelable("draft", Parcelable.class.cast(draft));
        } else if (Serializable.class.isAssignableFrom(ItemDraft.class)) {
          __result.putSerializable("draft", Serializable.class.cast(draft));
        } else {
          throw new UnsupportedOperationException(ItemDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the compose-to-chat transition; the destination receives the bundle built
      // above.
      return R.id.action_feedbackComposeFragment_to_feedbackChatFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      // Never null: the constructor and setKey both reject null.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedbackComposeFragmentToFeedbackChatFragment that = (ActionFeedbackComposeFragmentToFeedbackChatFragment) object;
      // Presence is compared before values for each argument, and nulls compare equal to nulls.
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
      // Same action id for every instance of this class, so this check never tells two instances
      // apart.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
      result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
      // Result is 923521 + 29791*hk + 961*hs + 31*hd + actionId, wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id before the three values, e.g.
      // ActionFeedbackComposeFragmentToFeedbackChatFragment(actionId=<id>){key=..., summary=...,
      // draft=...}.
      return "ActionFeedbackComposeFragmentToFeedbackChatFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey()
          + ", summary=" + getSummary()
          + ", draft=" + getDraft()
          + "}";
    }
  }

}
