/*
 * A stateless failure singleton for a password that lacks mixed upper and lower case.
 */
package ru.bravania.app.feature.profile.password

object PasswordValidationMustContainUpperLowerCase : PasswordValidationFailed()
