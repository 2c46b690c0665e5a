/*
 * Singleton failing result for a password judged weak; its toString gives its plain name.
 */
package ru.bravania.sdk.auth.domain.model

object PasswordValidationWeak : PasswordValidationFailed() {
    override fun toString() = "PasswordValidationWeak"
}
