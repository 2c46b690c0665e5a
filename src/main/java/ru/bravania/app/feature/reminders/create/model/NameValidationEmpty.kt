/*
 * Singleton failure case of NameValidation and the one subclass of NameValidationFailed defined
 * here.
 */
package ru.bravania.app.feature.reminders.create.model

object NameValidationEmpty : NameValidationFailed()
