/*
 * Answers OkHttp authentication challenges with HTTP digest auth built from the current
 * credentials. When the Authentication-Reason header reports an invalid user token, it throws
 * SlnetUnauthenticatedException instead of answering. Every failure leaves as an IOException, the
 * only checked exception OkHttp's Authenticator declares.
 */
package ru.bravania.lib.slnet.auth

import com.burgstaller.okhttp.digest.DigestAuthenticator
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException

class SlnetClientAuthenticator(private val credentialsProvider: CredentialsProvider): Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            SLog.v(TAG, "[authenticate] route: %s, response: %s, headers:\n%s", route, response, response.headers)
            val reason = response.header(HEADER_AUTH_REASON)
            if (route == null) {
                SLog.w(TAG, "[authenticate] route is null")
            }
            if (ERROR_INVALID_USER_TOKEN == reason) {
                throw SlnetUnauthenticatedException(response.code, response.message)
            }
            // Credentials are read again on every challenge, so a token changed in the provider is
            // used on the next retry.
            val credentials = credentialsProvider.getCredentials().let {
                com.burgstaller.okhttp.digest.Credentials(it.username, it.password)
            }
            val authenticator = DigestAuthenticator(credentials)
            val result = authenticator.authenticate(route, response)
            SLog.v(TAG, "[authenticate] completed: %s, route: %s, response: %s", result, route, response)
            result
        } catch (e: Throwable) {
            SLog.e(TAG, "[authenticate] failed: %s, response: response: %s", e, response)
            // Other errors, including SlnetUnauthenticatedException, are wrapped, and the original
            // stays reachable as the IOException's cause.
            if (e is IOException) {
                throw e
            } else {
                throw IOException(e)
            }
        }
    }
}
