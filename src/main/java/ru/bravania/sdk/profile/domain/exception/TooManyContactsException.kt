/*
 * Message-only ProfileException; as a data class, instances with equal messages compare equal.
 */
package ru.bravania.sdk.profile.domain.exception

data class TooManyContactsException(
    override val message: String,
) : ProfileException(message = message)
