/*
 * Sealed result of a mileage check: MileageValidationOk or a MileageValidationFailed case.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class MileageValidation
