/*
 * Forwards each HTTP logging message to SLog.v under the fixed "MapsClientLogger" tag.
 */
package ru.bravania.lib.maps.interceptor

import okhttp3.logging.HttpLoggingInterceptor

import ru.bravania.lib.log.SLog

/**
 * Simple implementation of internal logger.
 *
 */
internal class InnerLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        SLog.v("MapsClientLogger", message)
    }
}
