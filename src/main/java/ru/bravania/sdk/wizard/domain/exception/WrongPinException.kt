package ru.bravania.sdk.wizard.domain.exception

/**
 * The PIN or code does not match the device. The cause is the server error it was read from, if any.
 */
class WrongPinException(cause: Throwable? = null) : Exception(cause)
