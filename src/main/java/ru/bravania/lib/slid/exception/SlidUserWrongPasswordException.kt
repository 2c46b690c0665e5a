/*
 * A user-level error that wraps one message string used for its equality.
 */
package ru.bravania.lib.slid.exception

data class SlidUserWrongPasswordException(override val message: String) : SlidUserException(message)
