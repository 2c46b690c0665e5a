/*
 * Roots a sealed hierarchy of feedback errors and passes each message to Exception.
 */
package ru.bravania.sdk.feedback.domain.exception

sealed class FeedbackException(message: String) : Exception(message)
