package ru.bravania.sdk.wizard.domain.exception

/**
 * Too many attempts to add the device by its serial number. The cause is the server error it was read from, if any.
 */
class MaxAttemptsLimitReachedException(cause: Throwable? = null) : Exception(cause)
