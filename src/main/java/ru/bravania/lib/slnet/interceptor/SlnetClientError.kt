/*
 * Turns error responses into typed SlnetException errors that reach callers as IOExceptions. Any
 * response with a JSON body, successful or not, is deserialized into SlnetException, and the
 * result is thrown when parsing yields one. Failed responses without such a result map status 401,
 * 403 and 409 to dedicated exceptions. Everything thrown is logged with the request and rethrown
 * as an IOException.
 */
package ru.bravania.lib.slnet.interceptor

import com.google.gson.Gson

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.chain.request
import ru.bravania.lib.okhttp.chain.proceed
import ru.bravania.lib.okhttp.response.hasBody
import ru.bravania.lib.okhttp.response.hasJsonBody
import ru.bravania.lib.okhttp.response.openReader
import ru.bravania.lib.slnet.exception.SlnetDeviceNotFoundException
import ru.bravania.lib.slnet.exception.SlnetException
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

private const val TAG = "SlnetClientError"

private const val CODE_409 = 409

class SlnetClientError(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed()

            if (response.isSuccessful.not()) {
                SLog.e(TAG, "[intercept] failedResponse: %s", response)
                // A JSON error body takes precedence over the status mapping below, so a 401 with
                // a JSON body throws the parsed exception, not SlnetUnauthenticatedException.
                parseErrorIfJsonBodyExists(response)?.let { throw it }
                when {
                    response.code == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        throw SlnetUnauthenticatedException(
                            response.code,
                            response.message
                        )
                    }
                    response.code == HttpURLConnection.HTTP_FORBIDDEN -> {
                        throw
                        SlnetUnauthorizedException(
                            response.code,
                            response.message
                        )
                    }
                    response.code == CODE_409 -> {
                        throw SlnetDeviceNotFoundException(response.message)
                    }
                }
            } else parseErrorIfJsonBodyExists(response)?.let { throw it }

            // Reached by successful responses without a parsed error, and by failures with other
            // codes, such as a 500 with no JSON body, which are returned as they are.
            response
        } catch (e: Throwable) {
            SLog.e(TAG, "[intercept] failed: %s, req: %s", e, chain.request)
            // Non-IO errors, including Gson failures on malformed JSON, are wrapped because OkHttp
            // interceptors are expected to fail only with IOException.
            if (e is IOException) throw e else throw IOException(e)
        }
    }

    private fun parseErrorIfJsonBodyExists(response: Response): SlnetException? {
        return if (response.hasBody() && response.hasJsonBody()) {
            parseError(response)
        } else null
    }

    private fun parseError(response: Response): SlnetException? {
        // A null reader gives a null result; use closes the reader once parsing ends.
        return response.openReader()?.use {
            gson.fromJson(it, SlnetException::class.java)
        }
    }

}
