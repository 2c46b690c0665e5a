/*
 * Profile error holding a message; data-class equality compares only that text.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactsRequiredException(override val message: String) : ProfileException(message)
