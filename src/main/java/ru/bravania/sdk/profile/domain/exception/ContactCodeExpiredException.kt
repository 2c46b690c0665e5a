/*
 * Profile error holding a message; two instances with the same text compare equal.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactCodeExpiredException(override val message: String) : ProfileException(message)
