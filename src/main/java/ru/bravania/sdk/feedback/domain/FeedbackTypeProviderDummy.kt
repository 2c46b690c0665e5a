/*
 * Supplies a feedback type provider whose lookup immediately emits NO_FEEDBACK and does no other
 * work.
 */
package ru.bravania.sdk.feedback.domain

import io.reactivex.Single
import ru.bravania.sdk.feedback.domain.model.FeedbackInterfaceType

object FeedbackTypeProviderDummy : FeedbackTypeProvider {
    override fun getFeedbackType(): Single<FeedbackInterfaceType> =
        Single.just(FeedbackInterfaceType.NO_FEEDBACK)
}
