package ru.bravania.sdk.wizard.domain.exception

/**
 * Too many attempts to enter the code. The cause is the server error it was read from, if any.
 */
class CodeTriesException(cause: Throwable? = null) : Exception(cause)
