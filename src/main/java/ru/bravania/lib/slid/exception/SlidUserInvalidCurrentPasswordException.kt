/*
 * A user-level error that wraps one message string, which also drives its equals and hashCode.
 */
package ru.bravania.lib.slid.exception

data class SlidUserInvalidCurrentPasswordException(override val message: String) : SlidUserException(message)
