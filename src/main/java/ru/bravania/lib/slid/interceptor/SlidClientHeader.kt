/*
 * Adds app token, user token, user agent and interface language headers to outgoing requests. A
 * request whose path contains "application" skips all of this, unless its Retrofit method is
 * getAppProperties. Both tokens are read from the provider on every request. A blank token is
 * logged as a warning but does not stop the request.
 */
package ru.bravania.lib.slid.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.chain.proceed
import ru.bravania.lib.okhttp.chain.request
import ru.bravania.lib.okhttp.headerIfNotBlank
import ru.bravania.lib.okhttp.request.pathContains
import ru.bravania.lib.slid.auth.SlidAuthenticationProvider
import java.util.Locale

private const val APPLICATION = "application"

private const val APP_SETTINGS_METHOD = "getAppProperties"

private const val TAG = "SlidClientHeader"

private const val APP_TOKEN = "token"
private const val USER_TOKEN = "User-Token"
private const val USER_AGENT = "User-Agent"
private const val GUI_LANGUAGE = "Gui-Language"

private const val EMPTY_STRING = ""

class SlidClientHeader(
    private val provider: SlidAuthenticationProvider,
    private val userAgent: String
) : Interceptor {

    /**
     * Read on each request, so a change of the default locale shows up in the next header.
     */
    private val lang get() = Locale.getDefault().language

    override fun intercept(chain: Interceptor.Chain): Response {
        // Retrofit tags its requests with the Invocation of the interface method. A request
        // without that tag, or one whose lookup throws, gives an empty name, so on an application
        // path it goes out unchanged.
        val requestMethodName = runCatching {
            chain.request.tag(Invocation::class.java)?.method()?.name
        }.getOrNull().orEmpty()
        SLog.v(TAG, "[intercept] requestMethodName: %s", requestMethodName)
        return when {
            // For example, a call from any method other than getAppProperties to a path containing
            // "application" is sent as it is, with no headers added.
            chain.request.pathContains(APPLICATION) && requestMethodName != APP_SETTINGS_METHOD ->
                chain.proceed()
            else -> {
                val origRequest = chain.request
                // Only logs. The block receives the (appToken, userToken) pair, and both tokens
                // are read again below for the headers.
                provider.validateTokens { (appToken, userToken) ->
                    SLog.w(TAG, "[intercept] WARNING! appToken blank: %s, userToken blank: %s, origReq: %s", appToken.isBlank(), userToken.isBlank(), chain.request)
                }
                // The method and body are copied from the original request, so only headers
                // differ. header() replaces any existing value with the same name.
                chain.proceed(
                    origRequest.newBuilder()
                        .headerIfNotBlank(APP_TOKEN, provider.getAppToken())
                        .headerIfNotBlank(USER_TOKEN, provider.getUserToken())
                        .header(USER_AGENT, userAgent)
                        .header(GUI_LANGUAGE, lang)
                        .method(origRequest.method, origRequest.body)
                        .build()
                )
            }
        }
    }

    // Calls [block] when either token is blank.
    private fun SlidAuthenticationProvider.validateTokens(block: (Pair<String, String>) -> Unit): Pair<String, String> = this
        .let { it.getAppToken() to it.getUserToken() }
        .also {
            // For example, ("abc", "") calls block, because the user token is blank.
            if (it.first.isBlank() || it.second.isBlank()) {
                block(it)
            }
        }
}
