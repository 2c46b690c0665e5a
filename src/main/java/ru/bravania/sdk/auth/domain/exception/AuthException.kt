/*
 * Sealed base for the auth errors, so a when over them can be exhaustive.
 */
package ru.bravania.sdk.auth.domain.exception

sealed class AuthException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
