package ru.bravania.sdk.user.domain.exception

/**
 * The PIN or code does not match the device. The cause is the server error it was read from.
 */
class WrongPinException(cause: Throwable) : Exception(cause)
