/*
 * Adds the same headers to every outgoing request: a DigestAuth flag, the default locale's
 * language and the configured User-Agent, then proceeds with the rebuilt request.
 */
package ru.bravania.lib.slnet.interceptor

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.okhttp.chain.request

private const val DIGEST_AUTH = "DigestAuth"
private const val TRUE = "true"

private const val ACCEPT_LANGUAGE = "Accept-Language"
private const val USER_AGENT = "User-Agent"

class SlnetClientHeader(private val userAgent: String) : Interceptor {

    /**
     * Read on each request, so a change of locale applies to the next call.
     */
    private val lang: String
        get() = Locale.getDefault().language

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request
        // addHeader appends, so any existing values for these names are kept alongside.
        val builder = request.newBuilder()
            .addHeader(DIGEST_AUTH, TRUE)
            .addHeader(ACCEPT_LANGUAGE, lang)
            .addHeader(USER_AGENT, userAgent)

        return chain.proceed(
            builder.method(
                request.method,
                request.body
            ).build()
        )
    }

}
