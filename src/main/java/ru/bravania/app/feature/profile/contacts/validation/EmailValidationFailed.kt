/*
 * Middle sealed layer, letting callers catch every email failure with one check.
 */
package ru.bravania.app.feature.profile.contacts.validation

sealed class EmailValidationFailed : EmailValidation()
