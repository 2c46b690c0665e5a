/*
 * Singleton for a password that passed the check; unlike the failure types, it extends
 * PasswordValidation directly.
 */
package ru.bravania.sdk.auth.domain.model

object PasswordValidationOk : PasswordValidation() {
    override fun toString() = "PasswordValidationOk"
}
