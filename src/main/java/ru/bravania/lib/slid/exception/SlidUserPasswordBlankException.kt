/*
 * A user-level error that carries a message; two instances are equal when their messages match.
 */
package ru.bravania.lib.slid.exception

data class SlidUserPasswordBlankException(override val message: String) : SlidUserException(message)
