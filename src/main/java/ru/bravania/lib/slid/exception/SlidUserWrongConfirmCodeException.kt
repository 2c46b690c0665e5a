/*
 * A user-level error holding only a message, which is also its data class equality key.
 */
package ru.bravania.lib.slid.exception

data class SlidUserWrongConfirmCodeException(override val message: String) : SlidUserException(message)
