/*
 * Watches responses for sign-in and sign-out results, and recovers from authentication failures
 * raised further down the chain. On each successful JSON response, a logout path clears
 * authentication through the handler and then the listener. Any other path is parsed as a
 * UserResponse, and a user with both id and token is reported to the same pair. A
 * SlidAuthenticationException is passed to the handler, and its result decides whether the request
 * is sent once more, turned into an IOException, or reported to the listener and rethrown. Other
 * failures leave as an IOException.
 */
package ru.bravania.lib.slid.interceptor

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.response.hasBody
import ru.bravania.lib.okhttp.response.hasJsonBody
import ru.bravania.lib.okhttp.response.openReader
import ru.bravania.lib.slid.auth.SlidAuthenticationHandler
import ru.bravania.lib.slid.auth.SlidAuthenticationListener
import ru.bravania.lib.slid.auth.UnauthenticateNeeded
import ru.bravania.lib.slid.auth.UnauthenticateNotNeeded
import ru.bravania.lib.slid.exception.SlidAuthenticationException
import ru.bravania.lib.slid.model.user.UserResponse
import java.io.IOException

private const val LOGOUT_PATH = "logout"
private const val TAG = "SlidClientAuthen"

class SlidClientAuthenticator(
    private val gson: Gson,
    private val handler: SlidAuthenticationHandler,
    private val listener: SlidAuthenticationListener
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            // Runs before the response is returned, so the handler and listener are updated before
            // the caller sees it. An exception from them lands in the catch below.
            extractAuthentication(response)
            return response
        } catch (e: Throwable) {
            SLog.e(TAG, "[intercept] failed: %s", e, request)
            return when (e) {
                is SlidAuthenticationException -> when (val unauthenticateResult = handler.onUnauthenticated(e)) {
                    is UnauthenticateNotNeeded ->
                        when (unauthenticateResult.reason) {
                            // The handler fetched an app token, so the same request is sent once
                            // more. This retry sits outside the try, so a second failure leaves
                            // the method unhandled.
                            UnauthenticateNotNeeded.Reason.APP_TOKEN_FETCHED -> {
                                SLog.w(TAG, "[intercept] repeat request: %s", e, request)
                                val response = chain.proceed(request)
                                extractAuthentication(response)
                                response
                            }
                            // The server was unreachable, so the failure becomes an IOException
                            // that OkHttp treats as a network error. The original exception is
                            // kept inside as the cause.
                            UnauthenticateNotNeeded.Reason.UNABLE_TO_CONNECT_TO_SERVER -> {
                                throw IOException(CannotFetchAppTokenException(e))
                            }
                        }
                    is UnauthenticateNeeded -> {
                        // The listener hears of the failure before the original exception is
                        // rethrown to the caller.
                        listener.onUnauthenticated(e)
                        throw e
                    }
                }
                is IOException -> throw e
                else -> throw IOException(e)
            }
        }
    }

    private fun extractAuthentication(response: Response) {
        if (response.isSuccessful && response.hasBody() && response.hasJsonBody()) {
            // A logout path clears authentication and skips body parsing, even when the body holds
            // a user.
            if (response.request.hasPath(LOGOUT_PATH)) {
                SLog.i(TAG, "[extractAuthentication] request: %s", response.request)
                handler.onUnauthenticated()
                listener.onUnauthenticated()
            } else {
                parseUserResponse(response)?.also { userResponse ->
                    userResponse.user?.run {
                        // Both id and token are required, so a user missing either is ignored;
                        // authContactId is passed on as it is.
                        if (id != null && userToken != null) {
                            SLog.i(TAG, "[extractAuthentication] userId: %s, authContactId: %s, request: %s", id, authContactId, response.request)
                            handler.onAuthenticated(id, userToken, authContactId)
                            listener.onAuthenticated(id, userToken, authContactId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no reader is available or the body is not valid UserResponse JSON. The
     * parse error is only logged, and use closes the reader in every case.
     */
    private fun parseUserResponse(response: Response): UserResponse? = response.openReader()?.use { reader ->
        try {
            gson.fromJson(reader, UserResponse::class.java)
        } catch (e: Throwable) {
            SLog.e(TAG, "[parseUserResponse] failed: %s", e)
            null
        }
    }
}

/**
 * Compares whole path segments. For example, /api/logout/x has segments [api, logout, x], so
 * "logout" matches, while /logouts does not.
 */
fun Request.hasPath(path: String): Boolean = url.pathSegments.contains(path)
