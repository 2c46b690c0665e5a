package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

/**
 * This is special for SLID team
 * Probably NOT for you!!!
 */
interface SlidAuthenticationManager {

    /**
     * Synchronizations strongly required
     */
    fun getAppToken(): String

    fun getUserToken(): String

    /**
     * SlidAuthenticationManagerAdapter does not forward this, so callers needing the user id use
     * the manager itself.
     */
    fun getUserId(): Long

    /**
     * Synchronizations strongly required
     */
    fun onAuthenticated(userId: Long, userToken: String, authContactId: Long? = null)

    /**
     * Synchronizations strongly required
     */
    fun onUnauthenticated(e: SlidAuthenticationException): OnUnauthenticatedResult

    /**
     * Synchronizations strongly required
     */
    fun onUnauthenticated()

}
