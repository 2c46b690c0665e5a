package ru.bravania.lib.slid.exception

/**
 * Exception thrown if current SLID session expired
 */
data class SlidSessionExpiredException(
        override val message: String
) : SlidResponseException(message)
