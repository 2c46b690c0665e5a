/*
 * A stateless failure singleton for two password entries that differ.
 */
package ru.bravania.app.feature.profile.password

object PasswordValidationNotMatch : PasswordValidationFailed()
