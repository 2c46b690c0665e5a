/*
 * Another field-less ChangePasswordException subtype, told apart from its siblings by class alone.
 */
package ru.bravania.app.feature.profile.password

class PasswordMustContainDigitException : ChangePasswordException()
