/*
 * Saves the selected language code and reads it back as a string.
 */
package ru.bravania.lib.std.locale.android

interface LocaleStorage {
    fun setCurrentLang(language: String)
    fun getCurrentLang(): String
}
