/*
 * Defines a data-class feedback exception, so instances with equal messages compare equal.
 */
package ru.bravania.sdk.feedback.domain.exception

data class DemoFeedbackException(
    override val message: String
) : FeedbackException(message)
