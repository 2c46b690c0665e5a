/*
 * Singleton failure case of MileageValidation, which can be matched by identity or with is.
 */
package ru.bravania.app.feature.reminders.create.model

object MileageValidationEmpty : MileageValidationFailed()
