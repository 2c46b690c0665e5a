/*
 * Profile error whose data-class equality and hash code rest on message alone.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactAlreadyConfirmed(override val message: String) : ProfileException(message)
