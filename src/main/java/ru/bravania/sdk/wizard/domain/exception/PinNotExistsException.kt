package ru.bravania.sdk.wizard.domain.exception

/**
 * The device has no PIN set. The cause is the server error it was read from, if any.
 */
class PinNotExistsException(cause: Throwable? = null) : Exception(cause)
