package ru.bravania.lib.slid.exception

/**
 * Thrown when the server rejects the app secret.
 *
 * @param message error message.
 */
data class SlidInvalidAppPasswordException(override val message: String) : SlidAccessException(message)
