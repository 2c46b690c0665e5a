/*
 * Populated user data; as a data class, instances compare by all four fields.
 */
package ru.bravania.sdk.confirmation.domain.model

data class UserDataImpl(
    val id: Long,
    val token: String,
    val authContactId: Long?,
    val hasEmail: Boolean,
) : UserData()
