package ru.bravania.lib.slnet.auth

import okhttp3.Cookie
import okhttp3.HttpUrl

class InMemoryCookieJar: CleanableCookieJar {

    private val jar = mutableMapOf<HttpUrl, List<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Drops any held cookie, under whatever URL, that a new one with the same name, domain
        // and path replaces, then merges with cookies already held for this exact URL, removing
        // duplicates and any that have expired.
        for (entry in jar.entries) {
            entry.setValue(entry.value.filterNot { old ->
                cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
            })
        }
        jar[url] = (jar[url].orEmpty() + cookies).distinct().filterNot { it.expired }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Returns every stored cookie that matches this URL and has not expired.
        return jar.values.flatten().filter {
            !it.expired && it.matches(url)
        }.distinct()
    }

    @Synchronized
    override fun clean() {
        jar.clear()
    }
}
