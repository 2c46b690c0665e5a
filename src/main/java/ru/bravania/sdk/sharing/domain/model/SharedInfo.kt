/*
 * One user's access. The mapper sets user from the response userId and uses empty strings when
 * values are missing.
 */
package ru.bravania.sdk.sharing.domain.model

data class SharedInfo(
    val roles: List<SharedRole>,
    val user: String,
    val userDescription: String
)
