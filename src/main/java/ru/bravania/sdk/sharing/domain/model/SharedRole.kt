/*
 * A granted role; the mapper stores 0 as the expiration when the response omits it.
 */
package ru.bravania.sdk.sharing.domain.model

data class SharedRole(
    val role: Role,
    val expiration: Long
)
