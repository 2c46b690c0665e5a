/*
 * Result for an empty password; it extends PasswordValidationFailed, so a branch on failure also
 * catches it.
 */
package ru.bravania.sdk.auth.domain.model

object PasswordValidationEmpty : PasswordValidationFailed() {
    override fun toString() = "PasswordValidationEmpty"
}
