/*
 * Data-free ChangePasswordException case; the class alone identifies the failure, with no message
 * attached.
 */
package ru.bravania.app.feature.profile.password

class PasswordContactsRequiredException : ChangePasswordException()
