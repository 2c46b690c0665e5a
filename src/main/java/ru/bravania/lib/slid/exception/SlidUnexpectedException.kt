package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID sends an unexpected error response
 */
data class SlidUnexpectedException(
        override val message: String
) : SlidResponseException(message)
