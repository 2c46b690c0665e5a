/*
 * Decorates another cleanable cookie jar with verbose logging. Every call is forwarded unchanged,
 * so storage and cleanup stay with the delegate.
 */
package ru.bravania.lib.slnet.internal

import okhttp3.Cookie
import okhttp3.HttpUrl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.auth.CleanableCookieJar

private const val TAG = "SlnetClientCookie"

/**
 * Cookie jar that logs every operation and passes it on to [delegate].
 */
internal class SlnetClientCookie(

    private val delegate: CleanableCookieJar

) : CleanableCookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {

        SLog.v(TAG, "[saveFromResponse] url: %s, cookies: %s", url, cookies)

        delegate.saveFromResponse(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {

        // The delegate is asked first so that the log line shows the cookies actually returned for
        // this request.
        val cookies = delegate.loadForRequest(url)

        SLog.v(TAG, "[loadForRequest] url: %s, cookies: %s", url, cookies)

        return cookies
    }

    override fun clean() {

        SLog.v(TAG, "[clean] no args")

        delegate.clean()
    }
}
