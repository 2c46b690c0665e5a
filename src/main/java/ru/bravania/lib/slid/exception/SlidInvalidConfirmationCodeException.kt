package ru.bravania.lib.slid.exception

/**
 * Exception thrown if SLID receive invalid confirmation code
 */
data class SlidInvalidConfirmationCodeException(
        override val message: String,
        val attemptsLeft: Int
) : SlidResponseException(message)
