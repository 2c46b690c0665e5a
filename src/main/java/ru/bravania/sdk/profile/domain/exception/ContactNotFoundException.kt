/*
 * Profile error holding a message; the data class derives equals and hashCode from it.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactNotFoundException(override val message: String) : ProfileException(message)
