/*
 * Same message-only shape as the sibling exceptions, forwarding its message to ProfileException.
 */
package ru.bravania.sdk.profile.domain.exception

data class TooManyRequestsException(
    override val message: String,
) : ProfileException(message = message)
