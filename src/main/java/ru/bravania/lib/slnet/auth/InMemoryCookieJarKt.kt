/*
 * Treats a cookie as expired once its expiresAt milliseconds fall strictly before the current
 * clock time.
 */
@file:JvmName("InMemoryCookieJarKt")

package ru.bravania.lib.slnet.auth

import okhttp3.Cookie

internal val Cookie.expired: Boolean get() = expiresAt < System.currentTimeMillis()
