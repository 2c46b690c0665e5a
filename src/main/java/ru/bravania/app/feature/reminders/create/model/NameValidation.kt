/*
 * Sealed result of a name check: NameValidationOk or a NameValidationFailed case.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class NameValidation
