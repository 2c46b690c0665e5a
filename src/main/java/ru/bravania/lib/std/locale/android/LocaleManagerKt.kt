/*
 * Holds the log tag string for this package's locale code.
 */
@file:JvmName("LocaleManagerKt")

package ru.bravania.lib.std.locale.android

internal const val TAG = "LocaleManager"
