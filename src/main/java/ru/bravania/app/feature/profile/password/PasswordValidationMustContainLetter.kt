/*
 * A stateless failure singleton for a password that lacks a letter.
 */
package ru.bravania.app.feature.profile.password

object PasswordValidationMustContainLetter : PasswordValidationFailed()
