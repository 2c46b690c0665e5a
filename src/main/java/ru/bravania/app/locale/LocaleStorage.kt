/*
 * Declares the read-write current language code that LocaleManager loads and saves.
 */
package ru.bravania.app.locale

interface LocaleStorage {
    var currentLang: String
}
