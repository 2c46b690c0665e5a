/*
 * Failure set when the repeated password is non-empty but not equal.
 */
package ru.bravania.app.validation

object PasswordValidationDiffer : PasswordValidationFailed()
