/*
 * A FeedbackValidation case with no state, so one shared instance serves.
 */
package ru.bravania.app.feature.feedback.validation

object FeedbackValidationEmpty : FeedbackValidation()
