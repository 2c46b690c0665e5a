package ru.bravania.sdk.user.domain.exception

/**
 * The device is already in the user's list. The cause is the server error it was read from.
 */
class DeviceAlreadyMineException(cause: Throwable) : Exception(cause)
