/*
 * A user-level error holding a message; the data class makes it equal to any instance with the
 * same text.
 */
package ru.bravania.lib.slid.exception

data class SlidUserInvalidInputException(override val message: String) : SlidUserException(message)
