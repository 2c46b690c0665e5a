package ru.bravania.lib.slnet.auth

import okhttp3.Cookie
import okhttp3.HttpUrl

class InMemoryCookieJar: CleanableCookieJar {

    private val jar = mutableMapOf<HttpUrl, List<Cookie>>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Merges with cookies already held for this exact URL, removing duplicates and any that
        // have expired.
        jar[url] = (jar[url].orEmpty() + cookies).distinct().filterNot { it.expired }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // When nothing is stored under this exact URL, falls back to any stored cookie that
        // matches it.
        return (jar[url].orEmpty()).ifEmpty {
            jar.values.flatten().filter {
                it.matches(url)
            }
        }
    }

    override fun clean() {
        jar.clear()
    }
}
