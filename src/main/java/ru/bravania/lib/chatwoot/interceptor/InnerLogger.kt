/*
 * Forwards each OkHttp logging line to SLog at verbose level under the given tag.
 */
package ru.bravania.lib.chatwoot.interceptor

import okhttp3.logging.HttpLoggingInterceptor
import ru.bravania.lib.log.SLog

internal class InnerLogger(private val tag: String) : HttpLoggingInterceptor.Logger {
  override fun log(message: String) {
    SLog.v(tag, message)
  }
}
