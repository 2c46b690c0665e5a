/*
 * Directly under PhoneValidation and outside the failed branch, so failure checks exclude it.
 */
package ru.bravania.app.feature.profile.contacts.validation

object PhoneValidationOk : PhoneValidation()
