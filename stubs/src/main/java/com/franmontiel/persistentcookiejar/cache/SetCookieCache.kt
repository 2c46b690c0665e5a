// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry reached
// here serves. Only the members the app calls are here: a cookie jar whose cookies live in memory
// and, when they are persistent, in SharedPreferences.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * The cookies in memory. A cookie replaces the one with the same name, domain and path.
 */
class SetCookieCache {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[it.identity()] = it }
    }

    fun removeAll(oldCookies: Collection<Cookie>) {
        oldCookies.forEach { cookies.remove(it.identity()) }
    }

    fun all(): List<Cookie> = cookies.values.toList()

    fun clear() {
        cookies.clear()
    }
}

internal fun Cookie.identity(): String =
    (if (secure) "https" else "http") + "://" + domain + path + "|" + name
