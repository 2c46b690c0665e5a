/*
 * Profile error holding a message; equal text yields equal, same-hash instances.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactWrongTypeException(override val message: String) : ProfileException(message)
