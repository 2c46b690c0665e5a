package ru.bravania.sdk.feedback.domain

import io.reactivex.Single
import ru.bravania.sdk.feedback.domain.model.FeedbackInterfaceType

/**
 * Tells which support channel serves the user.
 */
interface FeedbackTypeProvider {
    fun getFeedbackType(): Single<FeedbackInterfaceType>
}
