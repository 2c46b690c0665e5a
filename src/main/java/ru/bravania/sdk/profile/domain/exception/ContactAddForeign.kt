/*
 * Profile error holding only a message; as a data class, equal messages make instances equal.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactAddForeign(override val message: String) : ProfileException(message)
