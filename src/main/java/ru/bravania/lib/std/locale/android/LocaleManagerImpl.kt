/*
 * Stores the chosen language through LocaleStorage and applies it both to the JVM default locale
 * and to AppCompat's per-app locales. changeLanguage reads the old language before saving the new
 * one, so its callback gets the previous value, the new one and the language from the system
 * Resources configuration.
 */
package ru.bravania.lib.std.locale.android

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import ru.bravania.lib.log.SLog

private const val TAG = "LocaleManager"

class LocaleManagerImpl(private val localeStorage: LocaleStorage) : LocaleManager {

    override fun migrateLocalesIfNeeded() {
        // Runs only while AppCompat holds no app locales, so it never replaces a locale that is
        // already set.
        if (AppCompatDelegate.getApplicationLocales().isEmpty) {
            val selectedLang = localeStorage.getCurrentLang()
            SLog.v(TAG,"[migrateLocalesIfNeeded] selectedLang: %s", selectedLang)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLang))
        }
    }

    override fun changeLanguage(lang: String, onLanguageChanged: (String, String, String) -> Unit) {
        SLog.d(TAG, "[changeLanguage] lang = %s", lang)
        // Must be read before setCurrentLang, or it would return the new language.
        val oldLang = getLanguage()

        localeStorage.setCurrentLang(lang)
        applyLocale(lang)

        val systemLang = getSystemLanguage()

        onLanguageChanged(systemLang, oldLang, lang)
    }

    override fun getLanguage(): String {
        return localeStorage.getCurrentLang()
    }

    private fun getSystemLanguage(): String {
        val configuration = Resources.getSystem().configuration
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // system locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }.language
    }

    private fun applyLocale(language: String) {
        SLog.d(TAG, "[applyLocale] language = %s", language)
        Locale.setDefault(Locale(language))
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
    }

}
