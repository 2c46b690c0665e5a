/*
 * A user-level error carrying a message; data class equality compares that message alone.
 */
package ru.bravania.lib.slid.exception

data class SlidUserWrongUsernameOrPasswordException(override val message: String) : SlidUserException(message)
