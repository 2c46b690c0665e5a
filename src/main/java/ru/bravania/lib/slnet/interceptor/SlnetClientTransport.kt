/*
 * Reports each request's outcome to an optional SlnetTransportListener and sends authentication
 * failures to the SlnetAccessListener before rethrowing. It only sees exceptions raised further
 * down the chain, such as those from SlnetClientError, so its place in the interceptor order
 * decides what it observes.
 */
package ru.bravania.lib.slnet.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.chain.request
import ru.bravania.lib.okhttp.chain.proceed
import ru.bravania.lib.slnet.auth.SlnetAccessListener
import ru.bravania.lib.slnet.exception.SlnetException
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

private const val TAG = "SlnetClientTransport"

class SlnetClientTransport(
    private val accessListener: SlnetAccessListener,
    private val listener: SlnetTransportListener?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed()
            listener?.onRequestCompleted(chain.request)
            response
        } catch (e: IOException) {
            SLog.e(TAG, "[intercept] failed: %s", e)
            // Only errors that are not SlnetException count as request failures; API errors parsed
            // into SlnetException are left to the access listener or the caller.
            if (e !is SlnetException) listener?.onRequestFailure(chain.request, e)
            when(e) {
                is SlnetUnauthorizedException -> accessListener.onUnauthorized(e)
                is SlnetUnauthenticatedException -> accessListener.onUnauthenticated(e)
            }
            throw e
        }
    }

}
