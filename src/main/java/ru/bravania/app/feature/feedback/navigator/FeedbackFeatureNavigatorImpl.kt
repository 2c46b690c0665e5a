/*
 * Implements FeedbackFeatureNavigator on top of BaseFeatureNavigator, which supplies
 * withNavController, navigateIfExists and withRunningFeature. Each navigation method reads the id
 * of the NavController's current destination and picks the generated Directions action that starts
 * from that screen. Any other destination is not navigated from: the call is sent to report, which
 * logs a FeedbackFeatureNavException to SLog. Callers must therefore invoke a method only while
 * the screen it expects is showing. navigateUp first pops the back stack and closes the running
 * feature only when nothing could be popped.
 */
package ru.bravania.app.feature.feedback.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.chat.FeedbackChatFragmentDirections
import ru.bravania.app.feature.feedback.compose.FeedbackComposeFragmentDirections
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxFragmentDirections
import ru.bravania.app.feature.feedback.model.ItemDraft
import ru.bravania.lib.log.SLog

/**
 *  Feedback feature's API for features transition.
 */
class FeedbackFeatureNavigatorImpl(context: Context) :
    BaseFeatureNavigator(context, TAG), FeedbackFeatureNavigator {

    /** @see FeedbackFeatureNavigator.navigateToCompose */
    override fun navigateToCompose() = withNavController {
        // currentDestination may be null, for example before a graph is set; the id is then null,
        // the else branch runs and the report reads "null".
        when (currentDestination?.id) {
            // Compose opens only from the inbox, so a second call made while compose is already
            // showing is reported rather than navigated.
            R.id.feedbackInboxFragment ->
                navigateIfExists(
                    this,
                    FeedbackInboxFragmentDirections.actionFeedbackInboxFragmentToFeedbackComposeFragment()
                )
            else ->
                report(
                    SLog,
                    "[FeedbackFeatureNavigator.navigateToCompose] unexpected destination: ",
                    "$currentDestination"
                )
        }
    }

    /** @see FeedbackFeatureNavigator.navigateToChat */
    override fun navigateToChat(key: String, summary: String, draft: ItemDraft) =
        withNavController {
            // A generated action is bound to its start destination, so each allowed source screen
            // needs its own action even though all pass the same arguments.
            when (currentDestination?.id) {
                R.id.feedbackInboxFragment ->
                    navigateIfExists(
                        this,
                        FeedbackInboxFragmentDirections.actionFeedbackInboxFragmentToFeedbackChatFragment(key, summary, draft)
                    )
                // Leaving compose for chat passes the key, summary and draft given by the caller
                // unchanged.
                R.id.feedbackComposeFragment ->
                    navigateIfExists(
                        this,
                        FeedbackComposeFragmentDirections.actionFeedbackComposeFragmentToFeedbackChatFragment(key, summary, draft)
                    )
                else ->
                    report(
                        SLog,
                        "[FeedbackFeatureNavigator.navigateToChat] unexpected destination: ",
                        "$currentDestination"
                    )
            }
        }

    /** @see FeedbackFeatureNavigator.navigateToAttach */
    override fun navigateToAttach(key: String, selectedUrl: String?) =
        withNavController {
            // Attach opens only from chat; every other screen, including attach itself, falls to
            // report.
            when (currentDestination?.id) {
                // selectedUrl is passed through as given; it is null when the caller omits it,
                // because the interface sets that default.
                R.id.feedbackChatFragment ->
                    navigateIfExists(
                        this,
                        FeedbackChatFragmentDirections.actionFeedbackChatFragmentToFeedbackAttachFragment(key, selectedUrl)
                    )
                else ->
                    report(
                        SLog,
                        "[FeedbackFeatureNavigator.navigateToAttach] unexpected destination: ",
                        "$currentDestination"
                    )
            }
        }

    /** @see FeedbackFeatureNavigator.navigateToLogSettings */
    override fun navigateToLogSettings() = withNavController {
        // Log settings opens from three screens; attach and log settings itself fall to report.
        when (currentDestination?.id) {
            R.id.feedbackChatFragment ->
                navigateIfExists(
                    this,
                    FeedbackChatFragmentDirections.actionFeedbackChatFragmentToFeedbackLogSettingsFragment()
                )
            R.id.feedbackInboxFragment ->
                navigateIfExists(
                    this,
                    FeedbackInboxFragmentDirections.actionFeedbackInboxFragmentToFeedbackLogSettingsFragment()
                )
            R.id.feedbackComposeFragment ->
                navigateIfExists(
                    this,
                    FeedbackComposeFragmentDirections.actionFeedbackComposeFragmentToFeedbackLogSettingsFragment()
                )
            else ->
                report(
                    SLog,
                    "[FeedbackFeatureNavigator.navigateToLogSettings] unexpected destination: ",
                    "$currentDestination"
                )
        }
    }

    /** @see FeedbackFeatureNavigator.navigateUp */
    override fun navigateUp() = withNavController {
        // Nothing left to pop: close the whole feature
        if (!popBackStack()) withRunningFeature { finish() }
    }
}
