/*
 * A user-level error that holds just a message, so two instances are equal when their messages
 * match.
 */
package ru.bravania.lib.slid.exception

data class SlidUserContactNotFoundOrNotConfirmedException(override val message: String) : SlidUserException(message)
