/*
 * Failure for an empty password or an empty repeated password.
 */
package ru.bravania.app.validation

object PasswordValidationEmpty : PasswordValidationFailed()
