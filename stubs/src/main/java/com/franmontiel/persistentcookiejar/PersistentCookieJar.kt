// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry reached
// here serves. Only the members the app calls are here: a cookie jar whose cookies live in memory
// and, when they are persistent, in SharedPreferences.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies of responses and hands the matching, unexpired ones to requests. Persistent
 * cookies are also written through the persistor and loaded from it on the first use.
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    private var loaded = false

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        loadIfNeeded()
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        loadIfNeeded()
        val now = System.currentTimeMillis()
        val expired = cache.all().filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return cache.all().filter { it.matches(url) }
    }

    /**
     * Forgets every cookie, in memory and persisted.
     */
    @Synchronized
    fun clear() {
        cache.clear()
        persistor.clear()
        loaded = true
    }

    private fun loadIfNeeded() {
        if (!loaded) {
            cache.addAll(persistor.loadAll())
            loaded = true
        }
    }
}
