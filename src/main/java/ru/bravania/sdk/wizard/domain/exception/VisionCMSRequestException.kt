package ru.bravania.sdk.wizard.domain.exception

/**
 * The camera service could not be reached. The cause is the server error it was read from, if any.
 */
class VisionCMSRequestException(cause: Throwable? = null) : Exception(cause)
