/*
 * Profile error whose non-null message is its only data-class property.
 */
package ru.bravania.sdk.profile.domain.exception

data class InvalidArgumentsException(override val message: String) : ProfileException(message)
