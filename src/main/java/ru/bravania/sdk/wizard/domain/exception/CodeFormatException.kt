package ru.bravania.sdk.wizard.domain.exception

/**
 * The activation or transfer code has a wrong format. The cause is the server error it was read from, if any.
 */
class CodeFormatException(cause: Throwable? = null) : Exception(cause)
