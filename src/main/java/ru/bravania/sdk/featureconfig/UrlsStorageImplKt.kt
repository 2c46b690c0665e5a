/*
 * Both the preferences file and its single entry are named "urls". EMPTY is the fallback returned
 * for an unsaved value.
 */
package ru.bravania.sdk.featureconfig

internal const val PREF_NAME = "urls"
internal const val KEY = "urls"
internal const val EMPTY = ""
