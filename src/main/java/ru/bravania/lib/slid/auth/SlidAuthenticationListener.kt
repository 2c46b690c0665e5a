/*
 * Observer of authentication outcomes: success with user data, plain sign-out, or failure with its
 * exception.
 */
package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

interface SlidAuthenticationListener {

    fun onAuthenticated(userId: Long, userToken: String, authContactId: Long? = null)

    fun onUnauthenticated()

    fun onUnauthenticated(e: SlidAuthenticationException)

}
