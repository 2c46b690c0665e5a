/*
 * Stores a user token with two user ids; only id is reassignable.
 */
package ru.bravania.sdk.auth.data.box

data class AuthEntity(
        var id: Long,
        val userToken: String,
        val slidUserId: Long,
        val slnetUserId: Long)
