package ru.bravania.sdk.user.domain.exception

/**
 * The device has no PIN set. The cause is the server error it was read from.
 */
class PinNotExistsException(cause: Throwable) : Exception(cause)
