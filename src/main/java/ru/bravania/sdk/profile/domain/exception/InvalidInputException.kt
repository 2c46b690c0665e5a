/*
 * Profile error carrying a message that defines its data-class equality and hash.
 */
package ru.bravania.sdk.profile.domain.exception

data class InvalidInputException(override val message: String) : ProfileException(message)
