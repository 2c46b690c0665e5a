package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID not available
 */
data class SlidServiceUnavailableException(
        override val message: String
) : SlidResponseException(message)
