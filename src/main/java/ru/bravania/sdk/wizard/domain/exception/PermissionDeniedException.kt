package ru.bravania.sdk.wizard.domain.exception

/**
 * The user may not take this device. The cause is the server error it was read from, if any.
 */
class PermissionDeniedException(cause: Throwable? = null) : Exception(cause)
