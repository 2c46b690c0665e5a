package ru.bravania.app.feature.feedback.navigator

/**
 * Exception for report for [SLog].
 */
internal class FeedbackFeatureNavException(message: String): Throwable(message)
