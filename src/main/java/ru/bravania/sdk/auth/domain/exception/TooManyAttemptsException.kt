/*
 * Attempt limit reached; ttl travels with the message, and both define equality.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class TooManyAttemptsException(
    override val message: String,
    val ttl: Int,
) : AuthException(message)
