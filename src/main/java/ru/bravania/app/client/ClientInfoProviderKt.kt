/*
 * Shared constants for ClientInfoProvider, plus a Context extension that picks the first
 * configured locale.
 */
package ru.bravania.app.client

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

internal const val THEME_DEFAULT = "Default2"
internal const val NETWORK_TYPE_UNKNOWN = "Unknown"

/**
 * Returns English when the locale list is null, when it is empty, or when its first entry is null.
 */
internal fun Context.getLocale(): Locale =
        ConfigurationCompat.getLocales(resources.configuration)
                ?.run {
                    if (isEmpty) {
                        null
                    } else {
                        get(0) ?: Locale.ENGLISH
                    }
                }
                ?: Locale.ENGLISH
