package ru.bravania.sdk.wizard.domain.exception

/**
 * A camera cannot be linked to a device shared with the user. The cause is the server error it was read from, if any.
 */
class LinkToSharedDeviceException(cause: Throwable? = null) : Exception(cause)
