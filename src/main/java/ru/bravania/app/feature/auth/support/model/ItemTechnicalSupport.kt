/*
 * Lists the countries and regions offered for technical support contact. Each entry carries a
 * theme attribute for its icon, a string for its title and a string for its phone number, and the
 * binding adapters turn these ids into row content.
 */
package ru.bravania.app.feature.auth.support.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import ru.bravania.app.feature.auth.R

/**
 * Элемент со списком стран, в которых можно обратиться в тех. поддержку.
 */
enum class ItemTechnicalSupport(
    @AttrRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val phoneId: Int
) {
    /**
     * The icon is a theme attribute rather than a drawable, so the image shown depends on the
     * current theme; RUSSIA and MOSCOW share the same attribute and differ only in title and
     * phone.
     */
    RUSSIA(R.attr.ruIcon, R.string.rus_support, R.string.rus_support_phone),
    MOSCOW(R.attr.ruIcon, R.string.moscow_support, R.string.moscow_support_phone),
    KAZAKHSTAN(R.attr.kzIcon, R.string.kz_support, R.string.kz_support_phone),
    UKRAINE(R.attr.uaIcon, R.string.ukr_support, R.string.ukr_support_phone),
    BELARUS(R.attr.byIcon, R.string.bel_support, R.string.bel_support_phone),
    KYRGYZSTAN(R.attr.kgIcon, R.string.kir_support, R.string.kir_support_phone),
    GERMANY(R.attr.gerIcon, R.string.ger_support, R.string.ger_support_phone),
    GREECE(R.attr.grIcon, R.string.gr_support, R.string.gr_support_phone),
    SPAIN(R.attr.esIcon, R.string.es_support, R.string.es_support_phone),
    ITALY(R.attr.itIcon, R.string.it_support, R.string.it_support_phone),
    POLAND(R.attr.plIcon, R.string.pl_support, R.string.pl_support_phone),
    ROMANIA(R.attr.roIcon, R.string.ro_support,R.string.ro_support_phone),
    ESTONIA(R.attr.estIcon, R.string.est_support, R.string.est_support_phone),
    AZERBAIJAN(R.attr.azIcon, R.string.az_support, R.string.az_support_phone),
    UZBEKISTAN(R.attr.uzIcon, R.string.uz_support, R.string.uz_support_phone),
    SAUDI_ARABIA(R.attr.sauIcon, R.string.sau_support,R.string.sau_support_phone),
    SLOVAKIA(R.attr.skIcon, R.string.sk_support, R.string.sk_support_phone);
}
