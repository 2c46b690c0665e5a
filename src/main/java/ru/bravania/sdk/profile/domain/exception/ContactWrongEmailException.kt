/*
 * Profile error holding a non-null message that also drives data-class equality.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactWrongEmailException(override val message: String) : ProfileException(message)
