/*
 * OTP already sent; timeToRefresh travels with the message for callers.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class OtpAlreadySentException(
    override val message: String,
    val timeToRefresh: Int,
) : AuthException(message)
