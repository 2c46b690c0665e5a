/*
 * Wraps a SharedPreferences-backed PersistentCookieJar behind CleanableCookieJar and creates it
 * only when first needed, so constructing this class does not touch storage.
 */
package ru.bravania.lib.slnet.auth

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

class LazyPersistentCookieJar(private val context: Context): CleanableCookieJar {

    /**
     * Created on the first load, save or clean call; by lazy is synchronized by default, so
     * concurrent first calls share one instance.
     */
    private val delegate: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
    }

    override fun clean() {
        delegate.clear()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return delegate.loadForRequest(url)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        delegate.saveFromResponse(url, cookies)
    }
}
