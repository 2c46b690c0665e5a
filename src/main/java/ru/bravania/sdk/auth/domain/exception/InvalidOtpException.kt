/*
 * OTP rejection whose message comes from the overriding property, while the superclass constructor
 * gets no arguments.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class InvalidOtpException(
    override val message: String,
) : AuthException()
