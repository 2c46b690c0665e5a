/*
 * Password success singleton, kept outside the PasswordValidationFailed branch.
 */
package ru.bravania.app.feature.auth.validation

object PasswordValidationOk : PasswordValidation()
