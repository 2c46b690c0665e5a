/*
 * A stateless failure singleton signalling that the current password was rejected.
 */
package ru.bravania.app.feature.profile.password

object InvalidCurrentPassword : PasswordValidationFailed()
