/*
 * Logs access-denied events and forwards them to a wrapped listener. On an unauthenticated event
 * it first clears the stored user id and the cookie jar, so the outer listener is notified only
 * after the session data is gone. Unauthorized events are forwarded without clearing anything.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

internal class SlnetAccessAdapter(
    private val accessListener: SlnetAccessListener,
    private val storage: UserIdStorage,
    private val cookieJar: CleanableCookieJar
): SlnetAccessListener {

    override fun onUnauthorized(reason: SlnetUnauthorizedException) {
        SLog.w(TAG, "[onUnauthorized] reason: %s", reason)
        accessListener.onUnauthorized(reason)
    }

    override fun onUnauthenticated(reason: SlnetUnauthenticatedException) {
        SLog.w(TAG, "[onUnauthenticated] reason: %s", reason)
        storage.clear()
        cookieJar.clean()
        accessListener.onUnauthenticated(reason)
    }

    companion object {
        private const val TAG = "SlnetUnauthenticatedAdapter"
    }
}
