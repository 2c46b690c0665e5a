/*
 * A user-level error with one message field, which also serves as its equality key.
 */
package ru.bravania.lib.slid.exception

data class SlidUserLoginFormatException(override val message: String) : SlidUserException(message)
