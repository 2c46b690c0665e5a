/*
 * Password failure singleton for empty input, falling under PasswordValidationFailed.
 */
package ru.bravania.app.feature.auth.validation

object PasswordValidationEmpty : PasswordValidationFailed()
