/*
 * Sealed root of a password check result, split into PasswordValidationOk and the
 * PasswordValidationFailed group.
 */
package ru.bravania.sdk.auth.domain.model

sealed class PasswordValidation
