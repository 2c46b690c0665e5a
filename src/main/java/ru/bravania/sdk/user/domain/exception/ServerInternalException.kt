package ru.bravania.sdk.user.domain.exception

/**
 * The server failed to handle the request. The cause is the server error it was read from.
 */
class ServerInternalException(cause: Throwable) : Exception(cause)
