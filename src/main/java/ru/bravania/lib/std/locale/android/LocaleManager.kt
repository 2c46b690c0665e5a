package ru.bravania.lib.std.locale.android

interface LocaleManager {
    /**
     * Applies the stored language to AppCompat if no application locales are set yet.
     */
    fun migrateLocalesIfNeeded()

    /**
     * oldLang is the stored language before the change, and systemLang is the device language.
     */
    fun changeLanguage(lang: String, onLanguageChanged: (systemLang: String, oldLang: String, newLang: String) -> Unit)

    fun getLanguage(): String
}
