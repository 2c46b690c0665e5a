/*
 * Sealed base for profile errors; its four constructors pass message and cause straight to
 * Exception.
 */
package ru.bravania.sdk.profile.domain.exception

sealed class ProfileException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
