/*
 * Keeps app and user credentials in an AuthenticationStorage and decides how to react to
 * authentication failures. Reads and writes run under a lock on this instance, so a lookup never
 * runs between the two writes of onAuthenticated. On app-token errors it fetches a new token
 * through the AuthenticationClient in two steps, app code and then app token. It does this while
 * still holding the lock, so concurrent callers block during those client calls. User-token errors
 * clear storage instead.
 */
package ru.bravania.lib.slid.auth

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.exception.SlidAuthenticationException
import ru.bravania.lib.slid.exception.SlidInvalidAppCodeException
import ru.bravania.lib.slid.exception.SlidInvalidAppTokenException
import ru.bravania.lib.slid.exception.SlidInvalidUserTokenException
import ru.bravania.lib.slid.exception.SlidMissedAppTokenException

/**
 * This is special for SLID team
 * Probably NOT for you!!!
 */
class SlidAuthenticationManagerImpl constructor(
        private val client: AuthenticationClient,
        private val storage: AuthenticationStorage) : SlidAuthenticationManager {

    override fun getAppToken(): String {
        synchronized(this) {
            return storage.getAppToken()
        }
    }

    override fun getUserToken(): String {
        synchronized(this) {
            return storage.getUserToken()
        }
    }

    override fun getUserId(): Long {
        synchronized(this) {
            return storage.getUserId()
        }
    }

    override fun onAuthenticated(userId: Long, userToken: String, authContactId: Long?) {
        synchronized(this) {
            // Only the token and the id are written here. authContactId is not persisted.
            storage.setUserToken(userToken)
            storage.setUserId(userId)
        }
    }

    override fun onUnauthenticated() = synchronized(this) {
        storage.clear()
    }

    override fun onUnauthenticated(e: SlidAuthenticationException): OnUnauthenticatedResult = synchronized(this) {
        // Exhaustive without else, so adding an exception subclass breaks compilation here. On
        // app-token errors only non-network failures return UnauthenticateNeeded. Network failures
        // return UNABLE_TO_CONNECT_TO_SERVER.
        val result = when (e) {
            is SlidInvalidAppCodeException, is SlidMissedAppTokenException, is SlidInvalidAppTokenException -> {
                // Example: if getAppCode throws AuthNetworkException, the result is
                // FetchAppCodeNetworkError. The caller then gets UnauthenticateNotNeeded with
                // UNABLE_TO_CONNECT_TO_SERVER, and storage is left untouched.
                when (fetchAppToken()) {
                    is FetchAppTokenCompleted -> UnauthenticateNotNeeded(reason = UnauthenticateNotNeeded.Reason.APP_TOKEN_FETCHED)
                    is FetchAppCodeNetworkError -> UnauthenticateNotNeeded(reason = UnauthenticateNotNeeded.Reason.UNABLE_TO_CONNECT_TO_SERVER)
                    is FetchAppCodeNonNetworkError -> UnauthenticateNeeded
                    is FetchAppTokenNonNetworkError -> UnauthenticateNeeded
                    is FetchAppTokenNetworkError -> UnauthenticateNotNeeded(reason = UnauthenticateNotNeeded.Reason.UNABLE_TO_CONNECT_TO_SERVER)
                }
            }
            is SlidInvalidUserTokenException -> {
                // Unlike app-token errors, this case makes no refetch attempt, and storage is
                // cleared before the result is returned.
                storage.clear()
                UnauthenticateNeeded
            }
        }
        SLog.v(TAG, "[onUnauthenticated] result: %s", result)
        result
    }

    /**
     * Converts any Throwable from either client call into a result. The stored app token is
     * replaced only when both steps succeed.
     */
    private fun fetchAppToken(): FetchAppTokenResult {
        val appCode: String
        try {
            appCode = client.getAppCode()
        } catch (e: Throwable) {
            SLog.w(TAG, "[fetchAppToken] failed to get appCode: %s", e)
            // Only AuthNetworkException counts as a network error. Every other failure, including
            // runtime errors, is treated as non-network.
            return if (e is AuthNetworkException) FetchAppCodeNetworkError else FetchAppCodeNonNetworkError
        }
        val appToken: String
        try {
            appToken = client.getAppToken(appCode)
        } catch (e: Throwable) {
            SLog.w(TAG, "[fetchAppToken] failed to get appToken: %s", e)
            return if (e is AuthNetworkException) FetchAppTokenNetworkError else FetchAppTokenNonNetworkError
        }
        storage.setAppToken(appToken)
        SLog.v(TAG, "[fetchAppToken] completed")
        return FetchAppTokenCompleted
    }

}
