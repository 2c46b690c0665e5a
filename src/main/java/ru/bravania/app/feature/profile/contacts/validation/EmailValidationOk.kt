/*
 * Directly under EmailValidation, outside the failed branch, so is-failed checks skip it.
 */
package ru.bravania.app.feature.profile.contacts.validation

object EmailValidationOk : EmailValidation()
