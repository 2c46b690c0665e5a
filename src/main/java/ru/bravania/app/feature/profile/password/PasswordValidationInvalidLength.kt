/*
 * A length failure carrying both bounds; data-class equality compares minValue and maxValue.
 */
package ru.bravania.app.feature.profile.password

data class PasswordValidationInvalidLength(val minValue: Int, val maxValue: Int) : PasswordValidationFailed()
