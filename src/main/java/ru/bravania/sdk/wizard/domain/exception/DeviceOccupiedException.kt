package ru.bravania.sdk.wizard.domain.exception

/**
 * The device belongs to another user. The cause is the server error it was read from, if any.
 */
class DeviceOccupiedException(cause: Throwable? = null) : Exception(cause)
