/*
 * Wraps OkHttp's HttpLoggingInterceptor so its log lines go to SLog at verbose level under this
 * file's tag, with logging switched at runtime through loggingEnabled.
 */
package ru.bravania.lib.slnet.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import ru.bravania.lib.log.SLog

private const val TAG = "SlnetClientLogger"

class SlnetClientLogger(
    private val delegate: HttpLoggingInterceptor = HttpLoggingInterceptor(InnerLogger())
) : Interceptor {

    /**
     * Any level other than NONE counts as enabled; enabling always picks BODY, which logs headers
     * and bodies.
     */
    var loggingEnabled: Boolean
        get() = delegate.level != HttpLoggingInterceptor.Level.NONE
        set(value) {
            val level = if (value) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            delegate.level = level
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        return delegate.intercept(chain)
    }

}

private class InnerLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        SLog.v(TAG, message)
    }

}
