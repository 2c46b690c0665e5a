package ru.bravania.sdk.wizard.domain.exception

/**
 * The device is already in the user's list. The cause is the server error it was read from, if any.
 */
class DeviceAlreadyMineException(cause: Throwable? = null) : Exception(cause)
