/*
 * Keeps the language code in private shared preferences. When no value, or an empty one, is
 * stored, it falls back to the system language captured when the object is constructed.
 */
package ru.bravania.app.locale

import android.content.Context
import java.util.Locale

private const val SHARED_PREFERENCE_NAME = "LocaleSettings"
private const val LANGUAGE = "language"

class LocaleStorageImpl(private val context: Context) : LocaleStorage {
    override var currentLang: String
        get() {
            val language: String? = sharedPreference.getString(LANGUAGE, defaultLanguage)
            return if (language.isNullOrEmpty()) defaultLanguage else language
        }
        set(language) {
            // apply() writes to disk asynchronously, but reads made on this preferences instance
            // see the new value at once.
            sharedPreference.edit().putString(LANGUAGE, language).apply()
        }

    private val sharedPreference by lazy {
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    private val defaultLanguage: String = Locale.getDefault().language
}
