/*
 * A user-level error with a single message field that decides equality between instances.
 */
package ru.bravania.lib.slid.exception

data class SlidUsernameBlankException(override val message: String) : SlidUserException(message)
