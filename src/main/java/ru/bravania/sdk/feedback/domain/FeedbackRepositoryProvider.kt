package ru.bravania.sdk.feedback.domain

import io.reactivex.Single

/**
 * Chooses the repository of the support channel the user is served by.
 */
interface FeedbackRepositoryProvider {
    fun getFeedbackRepository(): Single<FeedbackRepository>
}
