/*
 * Implements CleanableCookieJar by forwarding every call to one PersistentCookieJar, which keeps
 * cookies in an in-memory SetCookieCache backed by SharedPrefsCookiePersistor storage.
 */
package com.franmontiel.persistentcookiejar

import android.content.Context

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import okhttp3.Cookie
import okhttp3.HttpUrl

import ru.bravania.lib.slnet.auth.CleanableCookieJar

class CleanableCookieJarImp(val context: Context) : CleanableCookieJar {

    /**
     * Created on first use, so constructing this class opens no preferences; clean, save and load
     * all share this single instance.
     */
    private val delegate: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
    }

    override fun clean() = delegate.clear()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = delegate.saveFromResponse(url, cookies)

    override fun loadForRequest(url: HttpUrl): List<Cookie> = delegate.loadForRequest(url)
}
