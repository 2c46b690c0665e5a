package ru.bravania.sdk.wizard.domain.exception

/**
 * The device has a GSM module, so it cannot be added without one. The cause is the server error it was read from, if any.
 */
class DeviceHasGsmModuleException(cause: Throwable? = null) : Exception(cause)
