package ru.bravania.lib.slid.exception

/**
 * Exception thrown if you call request without login
 */
data class SlidUnauthorizedException(
        override val message: String
) : SlidResponseException(message)
