/*
 * Watches responses to two-factor status requests and reports a confirmed sign-in. When a
 * successful JSON response has both "tfa" and "status" in its path, the body is parsed as
 * ConfirmationStateResponse. If the state's status is SUCCESS and its user holds both id and
 * token, that user goes to the handler and then the listener. Other responses pass through
 * untouched, and an IllegalStateException on the way becomes an IOException.
 */
package ru.bravania.lib.slid.interceptor

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.request.pathContains
import ru.bravania.lib.okhttp.response.hasBody
import ru.bravania.lib.okhttp.response.hasJsonBody
import ru.bravania.lib.okhttp.response.openReader
import ru.bravania.lib.slid.auth.SlidAuthenticationHandler
import ru.bravania.lib.slid.auth.SlidAuthenticationListener
import ru.bravania.lib.slid.exception.SlidException
import ru.bravania.lib.slid.model.confirm.ConfirmationState
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse
import ru.bravania.lib.slid.model.user.User
import java.io.IOException

private const val TAG = "SlidClientTfaAuthenticator"

private const val TFA_PATH = "tfa"
private const val STATUS_PATH = "status"
private const val STATUS_SUCCESS = "SUCCESS"

class SlidClientTfaAuthenticator(
    private val gson: Gson,
    private val handler: SlidAuthenticationHandler,
    private val listener: SlidAuthenticationListener
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // Authentication is extracted before the response is returned, so the handler and
            // listener are updated before the caller sees it.
            return chain.proceed(chain.request()).apply {
                extractAuthentication(this)
            }
        } catch (e: IllegalStateException) {
            // The IllegalStateException may come from the call, the parsing, the handler or the
            // listener. It is wrapped so OkHttp reports it as an I/O failure.
            SLog.e(TAG, "[intercept] error: %s", e)
            throw IOException(e)
        } catch (e: SlidException) {
            throw e
        }
    }

    private fun extractAuthentication(response: Response) {
        // Both path parts and the success and JSON checks must hold. Any other response is
        // returned without its body being read.
        if (
            response.request.pathContains(TFA_PATH)
            && response.request.pathContains(STATUS_PATH)
            && response.isSuccessful
            && response.hasBody()
            && response.hasJsonBody()
        ) {
            SLog.i(TAG, "[extractAuthentication] request: %s", response.request)
            val state: ConfirmationState? = parseConfirmStateResponse(response)?.state
            // A null state comes from a missing body reader, a parse failure, or a response
            // without a state. It is logged and otherwise ignored.
            if (state == null) {
                SLog.w(TAG, "[extractAuthentication] async tfa state is missing")
            } else if (state.status == STATUS_SUCCESS) {
                state.user?.also { user ->
                    extractAuthentication(user)
                }
            }
        }
    }

    private fun extractAuthentication(user: User) {
        // The same rule as in SlidClientAuthenticator: id and token are both required, and
        // authContactId is passed on as it is.
        if (user.id != null && user.userToken != null) {
            SLog.i(TAG, "[extractAuthentication] userId: %s, authContactId: %s", user.id, user.authContactId)
            handler.onAuthenticated(user.id, user.userToken, user.authContactId)
            listener.onAuthenticated(user.id, user.userToken, user.authContactId)
        }
    }

    /**
     * Parse errors are logged and give null, which the caller then logs as a missing state.
     */
    private fun parseConfirmStateResponse(response: Response): ConfirmationStateResponse? = response.openReader()
        ?.use { reader ->
            try {
                gson.fromJson(reader, ConfirmationStateResponse::class.java)
            } catch (e: Throwable) {
                SLog.e(TAG, "[parseConfirmStateResponse] failed: %s", e)
                null
            }
        }
}
