/*
 * Lists the languages offered outside demo mode, in display order. LocaleViewModel uses each
 * ordinal as a row id and each lowercased name as a language code.
 */
package ru.bravania.app.locale

import ru.bravania.app.R

/**
 * resId points to the same title strings that LocaleSelectionManagerImpl uses.
 */
enum class Locales(val resId: Int) {
    RU(R.string.ru_locale),
    EN(R.string.en_locale),
    EL(R.string.el_locale),
    ES(R.string.es_locale),
    IT(R.string.it_locale),
    DE(R.string.de_locale),
    PL(R.string.pl_locale),
    UK(R.string.uk_locale),
    ET(R.string.et_locale),
    FR(R.string.fr_locale),
    AZ(R.string.az_locale),
    LT(R.string.lt_locale),
    SK(R.string.sk_locale),
    AR(R.string.ar_locale),
    KK(R.string.kk_locale),
    UZ(R.string.uz_locale),
    KY(R.string.ky_locale),
    PT(R.string.pt_locale),
}
