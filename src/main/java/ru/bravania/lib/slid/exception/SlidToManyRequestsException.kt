package ru.bravania.lib.slid.exception

/**
 * Exception thrown if you send requests to SLID too often
 */
data class SlidToManyRequestsException(
        override val message: String
) : SlidAccessException(message)
