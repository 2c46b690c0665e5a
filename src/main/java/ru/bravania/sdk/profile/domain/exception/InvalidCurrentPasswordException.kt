/*
 * Profile error holding a message; instances with equal messages are equal values.
 */
package ru.bravania.sdk.profile.domain.exception

data class InvalidCurrentPasswordException(override val message: String) : ProfileException(message)
