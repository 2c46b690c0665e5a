/*
 * Field-less ChangePasswordException case; it carries no message, so any user text must come from
 * the catcher.
 */
package ru.bravania.app.feature.profile.password

class PasswordMustContainUpperLowerCaseException : ChangePasswordException()
