/*
 * Wraps an OkHttp HttpLoggingInterceptor, by default one writing through InnerLogger, and passes
 * every call straight to it. Setting loggingEnabled to true selects BODY and false selects NONE.
 * Reading it returns true for any level other than NONE, even one set directly on the delegate.
 */
package ru.bravania.lib.maps.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Interceptor that prints request and response.
 *
 */
class MapsClientLogger(
    private val delegate: HttpLoggingInterceptor = HttpLoggingInterceptor(InnerLogger())
) : Interceptor {

    /**
     * Setting level of internal logger.
     *
     */
    var loggingEnabled: Boolean
        set(value) {
            val level = if (value) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            delegate.level = level
        }
        get() = delegate.level != HttpLoggingInterceptor.Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        return delegate.intercept(chain)
    }
}
