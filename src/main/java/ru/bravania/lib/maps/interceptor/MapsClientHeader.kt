package ru.bravania.lib.maps.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ru.bravania.lib.okhttp.chain.request

/**
 * Interceptor that adding internal headers.
 *
 * @param userAgent value for `User-Agent` header
 */
class MapsClientHeader(
    private val userAgent: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a User-Agent set earlier stays and a second value is added.
        return chain.proceed(
            chain.request
                .newBuilder()
                .addHeader("User-Agent", userAgent)
                .build()
        )
    }
}
