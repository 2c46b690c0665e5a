/*
 * Sealed group of name failures; an is-check on it covers NameValidationEmpty.
 */
package ru.bravania.app.feature.reminders.create.model

sealed class NameValidationFailed : NameValidation()
