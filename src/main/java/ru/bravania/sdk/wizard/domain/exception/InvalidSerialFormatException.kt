package ru.bravania.sdk.wizard.domain.exception

/**
 * The serial number has a wrong format. The cause is the server error it was read from, if any.
 */
class InvalidSerialFormatException(cause: Throwable? = null) : Exception(cause)
