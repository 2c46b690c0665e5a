/*
 * Wraps a SlidAuthenticationManager so it can act as both SlidAuthenticationProvider and
 * SlidAuthenticationHandler, forwarding every call unchanged. getUserId stays reachable only
 * through the wrapped manager. Any locking comes from the wrapped instance, not from this class.
 */
package ru.bravania.lib.slid.auth

import ru.bravania.lib.slid.exception.SlidAuthenticationException

/**
 * This is special for SLID team
 * Probably NOT for you!!!
 */
class SlidAuthenticationManagerAdapter(private val adapter: SlidAuthenticationManager)
    : SlidAuthenticationProvider, SlidAuthenticationHandler {

    override fun getAppToken(): String {
        return adapter.getAppToken()
    }

    override fun getUserToken(): String {
        return adapter.getUserToken()
    }

    override fun onAuthenticated(userId: Long, userToken: String, authContactId: Long?) {
        adapter.onAuthenticated(userId, userToken, authContactId)
    }

    override fun onUnauthenticated() {
        adapter.onUnauthenticated()
    }

    override fun onUnauthenticated(e: SlidAuthenticationException): OnUnauthenticatedResult {
        return adapter.onUnauthenticated(e)
    }

}
