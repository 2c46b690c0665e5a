/*
 * Singleton failure mapped from the auth layer's weak-password result.
 */
package ru.bravania.app.validation

object PasswordValidationWeak : PasswordValidationFailed()
