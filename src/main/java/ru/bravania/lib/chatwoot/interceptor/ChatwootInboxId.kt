/*
 * Fills in the inbox placeholder of each outgoing request before it continues down the OkHttp
 * chain, leaving other requests as they are.
 */
package ru.bravania.lib.chatwoot.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.bravania.lib.okhttp.chain.request

/**
 * Substitutes "%7Binbox_identifier%7D" in URL for actual inboxId.
 */
class ChatwootInboxId(private val inboxId: String) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest: Request = chain.request
    val url: String = originalRequest.url.toString()
    // Requests without the placeholder are passed on as they came, with no rebuild.
    if (url.contains(KEY_INBOX_ID).not()) return chain.proceed(originalRequest)
    // Every occurrence is replaced, and inboxId is inserted exactly as given, without further
    // encoding.
    val modifiedUrl: String = url.replace(KEY_INBOX_ID, inboxId)
    val modifiedRequest: Request = originalRequest.newBuilder()
        .url(modifiedUrl)
        .build()
    return chain.proceed(modifiedRequest)
  }
}

private const val KEY_INBOX_ID = "%7Binbox_identifier%7D"
