/*
 * Sealed middle layer, so callers can test every email failure with one is-check.
 */
package ru.bravania.app.feature.auth.validation

sealed class EmailValidationFailed : EmailValidation()
