/*
 * Sealed login check result: UsernameValidationOk means it passed, while UsernameValidationFailed
 * subtypes such as UsernameValidationEmpty mean it was rejected.
 */
package ru.bravania.app.feature.auth.validation

sealed class UsernameValidation
