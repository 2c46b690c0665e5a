/*
 * The sealed middle layer grouping failing outcomes, so callers can test `is
 * PasswordValidationFailed`.
 */
package ru.bravania.app.feature.profile.password

sealed class PasswordValidationFailed : PasswordValidation()
