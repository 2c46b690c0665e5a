package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID receive invalid user token
 */
data class SlidInvalidUserTokenException(
        override val message: String
) : SlidAuthenticationException(message)
