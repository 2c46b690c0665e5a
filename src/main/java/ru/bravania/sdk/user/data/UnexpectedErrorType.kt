package ru.bravania.sdk.user.data

/**
 * Reported when the server answers with an error that has no domain meaning; cause is that answer.
 */
class UnexpectedErrorType(message: String, cause: Throwable) : Exception(message, cause)
