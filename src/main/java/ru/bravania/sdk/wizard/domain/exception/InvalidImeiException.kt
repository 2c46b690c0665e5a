package ru.bravania.sdk.wizard.domain.exception

/**
 * The camera's IMEI is not valid. The cause is the server error it was read from, if any.
 */
class InvalidImeiException(cause: Throwable? = null) : Exception(cause)
