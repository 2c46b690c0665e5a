// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry reached
// here serves. Only the members the app calls are here: a cookie jar whose cookies live in memory
// and, when they are persistent, in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.identity
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val PREFS_NAME = "CookiePersistence"
private const val SEPARATOR = "|"

/**
 * Keeps persistent cookies in SharedPreferences, each stored as the URL it belongs to and its
 * Set-Cookie text.
 */
class SharedPrefsCookiePersistor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { value ->
        val text = value as? String ?: return@mapNotNull null
        val index = text.indexOf(SEPARATOR)
        if (index < 0) return@mapNotNull null
        val url = text.substring(0, index).toHttpUrlOrNull() ?: return@mapNotNull null
        Cookie.parse(url, text.substring(index + 1))
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { cookie ->
            val url = (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path
            editor.putString(cookie.identity(), url + SEPARATOR + cookie.toString())
        }
        editor.commit()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(it.identity()) }
        editor.commit()
    }

    fun clear() {
        prefs.edit().clear().commit()
    }
}
