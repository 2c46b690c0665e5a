/*
 * A stateless failure singleton for a password that lacks a digit.
 */
package ru.bravania.app.feature.profile.password

object PasswordValidationMustContainDigit : PasswordValidationFailed()
