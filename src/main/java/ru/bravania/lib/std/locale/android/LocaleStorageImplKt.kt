/*
 * File name and key under which the selected language is stored.
 */
@file:JvmName("LocaleStorageImplKt")

package ru.bravania.lib.std.locale.android

internal const val LANGUAGE = "language"
internal const val SHARED_PREFERENCE_NAME = "LocaleSettings"
