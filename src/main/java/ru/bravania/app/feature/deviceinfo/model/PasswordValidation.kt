/*
 * Sealed base type for password validation results, extended by the Empty and Ok objects.
 */
package ru.bravania.app.feature.deviceinfo.model

sealed class PasswordValidation
