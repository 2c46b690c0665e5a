/*
 * Failure carrying min and max bounds copied from the auth result; equality is by value.
 */
package ru.bravania.app.validation

data class PasswordValidationLength(val min: Int, val max: Int) : PasswordValidationFailed()
