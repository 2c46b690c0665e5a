/*
 * Turns successful JSON responses that carry an error payload into a thrown SlidException. Each
 * such body is parsed as SlidException with Gson, and a non-null result is logged and thrown in
 * place of the response. An IllegalStateException is logged and rethrown wrapped in an
 * IOException.
 */
package ru.bravania.lib.slid.interceptor

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.chain.proceed
import ru.bravania.lib.okhttp.chain.request
import ru.bravania.lib.okhttp.response.hasBody
import ru.bravania.lib.okhttp.response.hasJsonBody
import ru.bravania.lib.okhttp.response.openReader
import ru.bravania.lib.slid.exception.SlidException
import java.io.IOException

private const val TAG = "SlidClientError"

class SlidClientError(
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed().apply {
                if (isSuccessful && hasBody() && hasJsonBody()) {
                    val error = parseError(this)
                    if (error != null) {
                        SLog.e(TAG, "[intercept] error intercepted: %s, req: %s", error, chain.request)
                        throw error
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // The IllegalStateException may come from the call or from parsing. It is wrapped so
            // OkHttp reports it as an I/O failure.
            SLog.e(TAG, "[intercept] error in client key interceptor: %s", e)
            throw IOException(e)
        } catch (e: SlidException) {
            throw e
        }
    }

    /**
     * Null when openReader gives no reader, or when Gson finds an empty body and returns null. A
     * null result is only logged at verbose level.
     */
    private fun parseError(response: Response): SlidException? = response.openReader()
        ?.use { reader -> gson.fromJson(reader, SlidException::class.java) }
        .also {
            if (it == null) {
                SLog.v(TAG, "[parseError] no error: %s", response)
            }
        }
}
