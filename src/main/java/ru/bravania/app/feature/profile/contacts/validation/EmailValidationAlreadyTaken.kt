/*
 * Singleton under EmailValidationFailed, so any check for the failed branch matches it.
 */
package ru.bravania.app.feature.profile.contacts.validation

object EmailValidationAlreadyTaken : EmailValidationFailed()
