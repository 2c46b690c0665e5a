/*
 * Signed-in state holding two user ids, an email flag tied to slidUserId, and the Source this
 * state came from.
 */
package ru.bravania.sdk.auth.domain.model

data class Authenticated(
    val slidUserId: Long,
    val slnetUserId: Long,
    val slidHasEmail: Boolean,
    val source: Source
) : Authentication()
