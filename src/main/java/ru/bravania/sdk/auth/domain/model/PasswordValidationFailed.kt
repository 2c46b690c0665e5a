/*
 * Sealed group of failing password results, so callers can handle every failure kind in one
 * branch.
 */
package ru.bravania.sdk.auth.domain.model

sealed class PasswordValidationFailed : PasswordValidation()
