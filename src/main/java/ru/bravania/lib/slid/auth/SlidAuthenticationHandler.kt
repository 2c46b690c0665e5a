/*
 * Receives authentication outcomes. Handling a failure returns an OnUnauthenticatedResult for the
 * caller to act on.
 */
package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

interface SlidAuthenticationHandler {

    fun onAuthenticated(userId: Long, userToken: String, authContactId: Long? = null)

    fun onUnauthenticated(e: SlidAuthenticationException): OnUnauthenticatedResult

    fun onUnauthenticated()

}
