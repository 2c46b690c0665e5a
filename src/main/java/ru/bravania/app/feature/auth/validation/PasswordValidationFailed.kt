/*
 * Groups password failures so a single is-check covers each of them.
 */
package ru.bravania.app.feature.auth.validation

sealed class PasswordValidationFailed : PasswordValidation()
