package ru.bravania.lib.slid.exception

/**
 * Exception throw if user called operation with wrong arguments (parameters)
 */
data class SlidInvalidArgumentsException(
        override val message: String
) : SlidResponseException(message)
