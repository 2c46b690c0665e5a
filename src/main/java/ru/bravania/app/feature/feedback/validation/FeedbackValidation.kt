package ru.bravania.app.feature.feedback.validation

/**
 * Validation status of feedback.
 */
sealed class FeedbackValidation
