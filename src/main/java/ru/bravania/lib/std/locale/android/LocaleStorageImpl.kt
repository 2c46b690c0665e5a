/*
 * Keeps the selected language in private SharedPreferences, with a fallback fixed at construction.
 * The fallback is the ItemLocaleForced code if one is given, otherwise the JVM default locale's
 * language.
 */
package ru.bravania.lib.std.locale.android

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/*
 * [itemLocale] пример: [ItemLocaleForced("en")]
 */
class LocaleStorageImpl(
    private val context: Context,
    itemLocale: ItemLocale = ItemLocaleDefault
) : LocaleStorage {

    private val defaultLanguage: String =
        if (itemLocale is ItemLocaleForced) {
            itemLocale.locale
        } else {
            Locale.getDefault().language
        }
    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    override fun setCurrentLang(language: String) {
        sharedPreference.edit().putString(LANGUAGE, language).apply()
    }

    override fun getCurrentLang(): String {
        // A stored null or empty string also yields defaultLanguage, so saving "" reads back as
        // the fallback.
        return sharedPreference.getString(LANGUAGE, defaultLanguage).takeIf { !it.isNullOrEmpty() } ?: defaultLanguage
    }
}
