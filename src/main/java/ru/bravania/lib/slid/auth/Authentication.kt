package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

/**
 * Event emitted by SlidAuthenticationEmitter.
 */
sealed class Authentication

/**
 * A user was authenticated by a SLID response.
 */
data class AuthenticationImpl(
    val userId: Long,
    val userToken: String,
    val authContactId: Long? = null
) : Authentication()

/**
 * The user left: a logout, or authentication cleared.
 */
object AuthenticationCompleted : Authentication()

/**
 * Authentication was lost because of e.
 */
data class AuthenticationFailed(val e: SlidAuthenticationException) : Authentication()
