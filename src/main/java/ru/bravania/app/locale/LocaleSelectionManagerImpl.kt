/*
 * Turns the language code reported by LocaleManager into a localized title from string resources,
 * and reports whether the JVM default locale is Russian. The two properties read different
 * sources: languageTitle follows the app language held by LocaleManager, while
 * isDefaultRussianLocale checks Locale.getDefault(), so the two can disagree. Both are recomputed
 * on every read.
 */
package ru.bravania.app.locale

import android.content.Context
import java.util.Locale
import ru.bravania.app.R
import ru.bravania.lib.std.locale.android.LocaleManager

/**
 * Title returned for any language code missing from the table in languageTitle.
 */
private const val EMPTY = ""

class LocaleSelectionManagerImpl(
    private val context: Context,
    private val localeManager: LocaleManager
) : LocaleSelectionManager {
    /**
     * Codes are compared exactly, so a value such as "en-US" or "EN" gets the empty title.
     */
    override val languageTitle: String
        get() = when (localeManager.getLanguage()) {
            "en" -> context.getString(R.string.en_locale)
            "ru" -> context.getString(R.string.ru_locale)
            "el" -> context.getString(R.string.el_locale)
            "es" -> context.getString(R.string.es_locale)
            "it" -> context.getString(R.string.it_locale)
            "de" -> context.getString(R.string.de_locale)
            "pl" -> context.getString(R.string.pl_locale)
            "uk" -> context.getString(R.string.uk_locale)
            "et" -> context.getString(R.string.et_locale)
            "fr" -> context.getString(R.string.fr_locale)
            "az" -> context.getString(R.string.az_locale)
            "lt" -> context.getString(R.string.lt_locale)
            "sk" -> context.getString(R.string.sk_locale)
            "ar" -> context.getString(R.string.ar_locale)
            "kk" -> context.getString(R.string.kk_locale)
            "uz" -> context.getString(R.string.uz_locale)
            "ky" -> context.getString(R.string.ky_locale)
            "pt" -> context.getString(R.string.pt_locale)
            "ro" -> context.getString(R.string.ro_locale)
            else -> EMPTY
        }
    override val isDefaultRussianLocale: Boolean
        get() = Locale.getDefault().language == "ru"
}
