package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID receives an invalid app token
 */
data class SlidInvalidAppTokenException(
        override val message: String
) : SlidAuthenticationException(message)
