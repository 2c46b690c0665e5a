/*
 * Keeps one URLs JSON string in a private SharedPreferences file. Each save overwrites the
 * previous value, and a read falls back to EMPTY when nothing was stored.
 */
package ru.bravania.sdk.featureconfig

import android.content.Context
import android.content.SharedPreferences
import ru.bravania.sdk.featureconfig.domain.UrlsStorage

class UrlsStorageImpl(context: Context) : UrlsStorage {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    override fun saveUrls(urlsJson: String) {
        // apply() writes to disk asynchronously but updates the in-memory map at once, so a
        // getUrls call right after still sees the new value.
        prefs.edit().putString(KEY, urlsJson).apply()
    }

    override fun getUrls(): String {
        // The elvis operator guarantees a non-null result even if getString yields null.
        return prefs.getString(KEY, EMPTY) ?: EMPTY
    }
}
