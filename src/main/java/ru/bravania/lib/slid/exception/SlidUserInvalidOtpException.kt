/*
 * A user-level error that carries only its message; data class equality compares that message.
 */
package ru.bravania.lib.slid.exception

data class SlidUserInvalidOtpException(override val message: String) : SlidUserException(message)
