/*
 * Locales offered in the demo, each paired with the string resource that names it.
 */
package ru.bravania.app.locale

import ru.bravania.app.R

enum class DemoLocales(val resId: Int) {
    RU(R.string.ru_locale), EN(R.string.en_locale);
}
