/*
 * A user-level error that wraps a message; data class equality and hashCode come from that message
 * alone.
 */
package ru.bravania.lib.slid.exception

data class SlidUserLoginTakenException(override val message: String) : SlidUserException(message)
