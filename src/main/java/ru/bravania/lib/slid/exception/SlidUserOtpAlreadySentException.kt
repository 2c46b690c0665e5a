/*
 * A user-level error with a message and an integer ttl; data class equality compares both fields.
 */
package ru.bravania.lib.slid.exception

data class SlidUserOtpAlreadySentException(override val message: String, val ttl: Int) : SlidUserException(message)
