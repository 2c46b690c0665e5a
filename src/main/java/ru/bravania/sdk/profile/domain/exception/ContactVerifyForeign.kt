/*
 * Profile error holding only a message, which defines equality between instances.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactVerifyForeign(override val message: String) : ProfileException(message)
