/*
 * Field-less ChangePasswordException subtype, matched by type in a `when` over the sealed base.
 */
package ru.bravania.app.feature.profile.password

class PasswordMustContainLetterException : ChangePasswordException()
