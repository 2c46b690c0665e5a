/*
 * Sealed group of mileage failures, so a single is-check covers both the empty and zero cases.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class MileageValidationFailed : MileageValidation()
