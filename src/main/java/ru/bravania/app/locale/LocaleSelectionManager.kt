/*
 * Reports whether the default locale is Russian and gives the title text for the language.
 */
package ru.bravania.app.locale

interface LocaleSelectionManager {

    val isDefaultRussianLocale: Boolean

    val languageTitle: String
}
