/*
 * Supplies the argument-free navigation action from the feedback reply screen to the log settings
 * screen, so only the action id is needed.
 */
package ru.bravania.app.feature.feedback.reply;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.feedback.R;

public class FeedbackReplyFragmentDirections {
  private FeedbackReplyFragmentDirections() {
  }

  public static NavDirections actionFeedbackReplyFragmentToFeedbackLogSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackReplyFragment_to_feedbackLogSettingsFragment);
  }
}
