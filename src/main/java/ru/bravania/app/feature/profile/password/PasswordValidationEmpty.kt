/*
 * A stateless failure singleton for an empty password; compare it with `is` or by identity.
 */
package ru.bravania.app.feature.profile.password

object PasswordValidationEmpty : PasswordValidationFailed()
