/*
 * Chooses the feedback backend each time the Single runs, by asking FeedbackTypeProvider for the
 * type, logging it and returning the matching repository. Thanks to Lazy, a backend is only built
 * the first time it is chosen.
 */
package ru.bravania.sdk.feedback.data

import io.reactivex.Single
import kotlin.Lazy
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.chatwoot.domain.ChatwootRepository
import ru.bravania.sdk.feedback.domain.FeedbackRepository
import ru.bravania.sdk.feedback.domain.FeedbackRepositoryProvider
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider
import ru.bravania.sdk.feedback.domain.JiraRepository
import ru.bravania.sdk.feedback.domain.model.FeedbackInterfaceType

private const val TAG = "FeedbackRepositoryProvider"

class FeedbackRepositoryProviderImpl(
    private val feedbackTypeProvider: FeedbackTypeProvider,
    private val chatwootRepository: Lazy<ChatwootRepository>,
    private val jiraRepository: Lazy<JiraRepository>
) : FeedbackRepositoryProvider {

    /**
     * Any other type fails the Single with IllegalStateException, which is logged and passed on.
     * The casts throw ClassCastException if a repository is not a FeedbackRepository.
     */
    override fun getFeedbackRepository(): Single<FeedbackRepository> {
        return feedbackTypeProvider.getFeedbackType()
            .doOnSuccess { SLog.v(TAG, "[getFeedbackRepository] feedbackType: %s", it) }
            .map { feedbackType ->
                when (feedbackType) {
                    FeedbackInterfaceType.CHATWOOT -> chatwootRepository.value as FeedbackRepository
                    FeedbackInterfaceType.JIRA -> jiraRepository.value as FeedbackRepository
                    else -> error("No feedback provided")
                }
            }

            .doOnError { SLog.e(TAG, "[getFeedbackRepository] failed: %s", it) }
    }
}
