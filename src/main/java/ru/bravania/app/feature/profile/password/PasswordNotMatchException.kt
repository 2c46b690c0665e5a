/*
 * Field-less ChangePasswordException subtype, distinguished from the other cases purely by its
 * type.
 */
package ru.bravania.app.feature.profile.password

class PasswordNotMatchException : ChangePasswordException()
