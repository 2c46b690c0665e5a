/*
 * Forces the given language code as the fallback instead of the device default.
 */
package ru.bravania.lib.std.locale.android

data class ItemLocaleForced(val locale: String) : ItemLocale()
