package ru.bravania.sdk.user.domain.exception

/**
 * The device belongs to another user. The cause is the server error it was read from.
 */
class DeviceOccupiedException(cause: Throwable) : Exception(cause)
