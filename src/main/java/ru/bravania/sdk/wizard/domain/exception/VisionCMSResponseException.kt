package ru.bravania.sdk.wizard.domain.exception

/**
 * The camera service answered with an error. The cause is the server error it was read from, if any.
 */
class VisionCMSResponseException(cause: Throwable? = null) : Exception(cause)
