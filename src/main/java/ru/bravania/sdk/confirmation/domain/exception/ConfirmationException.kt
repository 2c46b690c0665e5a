/*
 * Sealed base for confirmation failures, so a when over it can cover each subclass. Its
 * constructors mirror those of Exception.
 */
package ru.bravania.sdk.confirmation.domain.exception

sealed class ConfirmationException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
