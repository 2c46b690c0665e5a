/*
 * Plugs into OkHttp as an interceptor by delegating to a logging interceptor that writes through
 * InnerLogger, and lets callers switch logging on or off at runtime.
 */
package ru.bravania.lib.chatwoot.interceptor

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

@Suppress("HasPlatformType")
class ChatwootClientLogger(
    private val tag: String = TAG,
    private val delegate: HttpLoggingInterceptor = HttpLoggingInterceptor(logger = InnerLogger(tag))
) : Interceptor by delegate {

  /**
   * Enabling always selects BODY, and any level other than NONE reads as enabled.
   */
  var loggingEnabled: Boolean
    get() = delegate.level != Level.NONE
    set(value) {
      delegate.level = if (value) Level.BODY else Level.NONE
    }
}

private const val TAG = "ChatwootClientLogger"
