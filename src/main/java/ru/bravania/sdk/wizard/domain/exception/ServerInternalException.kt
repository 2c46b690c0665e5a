package ru.bravania.sdk.wizard.domain.exception

/**
 * The server failed to handle the request. The cause is the server error it was read from, if any.
 */
class ServerInternalException(cause: Throwable? = null) : Exception(cause)
