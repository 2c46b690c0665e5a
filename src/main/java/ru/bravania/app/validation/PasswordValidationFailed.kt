/*
 * Sealed intermediate, so one is-check in a when matches every password failure.
 */
package ru.bravania.app.validation

sealed class PasswordValidationFailed : PasswordValidation()
