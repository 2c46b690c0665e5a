package ru.bravania.lib.maps.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.okhttp.chain.request

/**
 * Interceptor that adding internal query parameters.
 *
 * @param accessToken value for "accessToken" param
 */
class MapsClientDefaultParams(
    private val accessToken: String
) : Interceptor {
    /**
     * addQueryParameter appends, so a URL that already has accessToken ends up with two.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val newUrl = chain.request
            .url
            .newBuilder()
            .addQueryParameter("accessToken", accessToken)
            .build()
        // Only the URL is swapped; method, headers and body carry over.
        return chain.proceed(chain.request.newBuilder().url(newUrl).build())
    }
}
