/*
 * Selects the device's current default locale language as the fallback.
 */
package ru.bravania.lib.std.locale.android

data object ItemLocaleDefault : ItemLocale()
