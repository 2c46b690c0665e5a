package ru.bravania.lib.slid.exception

/**
 * Exception thrown if some user trying to login and already receive confirmation code too many times
 */
data class SlidTooManyCodeRequestsException(
        override val message: String
) : SlidResponseException(message)
