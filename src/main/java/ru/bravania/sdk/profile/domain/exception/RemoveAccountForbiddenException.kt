/*
 * Message-only ProfileException subtype whose message is forwarded to the base constructor.
 */
package ru.bravania.sdk.profile.domain.exception

data class RemoveAccountForbiddenException(
    override val message: String,
) : ProfileException(message = message)
