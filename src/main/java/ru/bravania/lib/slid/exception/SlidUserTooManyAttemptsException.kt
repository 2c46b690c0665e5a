/*
 * A user-level error carrying a message plus an integer ttl, and both take part in equals and
 * hashCode.
 */
package ru.bravania.lib.slid.exception

data class SlidUserTooManyAttemptsException(override val message: String, val ttl: Int) : SlidUserException(message)
