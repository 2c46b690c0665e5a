/*
 * Sealed root of password results, split into Ok and PasswordValidationFailed subtypes.
 */
package ru.bravania.app.feature.auth.validation

sealed class PasswordValidation
