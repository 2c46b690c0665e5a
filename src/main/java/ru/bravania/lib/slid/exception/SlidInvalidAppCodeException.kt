package ru.bravania.lib.slid.exception

/**
 * Thrown when the server reports an invalid application code.
 *
 * @param message error message.
 */
data class SlidInvalidAppCodeException(override val message: String) : SlidAuthenticationException(message)
