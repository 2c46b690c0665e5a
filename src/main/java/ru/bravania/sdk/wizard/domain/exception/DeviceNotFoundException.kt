package ru.bravania.sdk.wizard.domain.exception

/**
 * No device has this serial number. The cause is the server error it was read from, if any.
 */
class DeviceNotFoundException(cause: Throwable? = null) : Exception(cause)
