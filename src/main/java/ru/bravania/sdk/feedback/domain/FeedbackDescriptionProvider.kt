package ru.bravania.sdk.feedback.domain

import io.reactivex.Single
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription

/**
 * Describes the app, phone and selected device, for attaching to a new ticket.
 */
interface FeedbackDescriptionProvider {
    fun getDescription(): Single<FeedbackDescription>
}
