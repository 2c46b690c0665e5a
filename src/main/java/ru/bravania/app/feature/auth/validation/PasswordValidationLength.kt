/*
 * Length failure carrying min and max bounds; as a data class, equal bounds compare equal.
 */
package ru.bravania.app.feature.auth.validation

data class PasswordValidationLength(
        val min: Int,
        val max: Int
) : PasswordValidationFailed()
