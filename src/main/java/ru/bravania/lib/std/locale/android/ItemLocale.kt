/*
 * Sealed base for the two ways to pick the fallback language.
 */
package ru.bravania.lib.std.locale.android

sealed class ItemLocale
