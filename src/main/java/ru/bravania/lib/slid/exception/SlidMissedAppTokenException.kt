package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID receive missed app token
 */
data class SlidMissedAppTokenException(
        override val message: String
) : SlidAuthenticationException(message)
