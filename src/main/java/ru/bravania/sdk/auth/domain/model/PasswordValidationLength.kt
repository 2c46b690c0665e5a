/*
 * Failing result that carries the allowed length bounds, min and max, along with the failure.
 */
package ru.bravania.sdk.auth.domain.model

data class PasswordValidationLength(val min:Int, val max:Int) : PasswordValidationFailed()
