/*
 * Persists the holiday mode flag in a private shared preferences file, which is opened lazily on
 * first access.
 */
package ru.bravania.app.holiday.storage

import android.content.Context
import androidx.core.content.edit

private const val PREFS_NAME = "HolidayModeStorage"

private const val KEY_ENABLED = "enabled"

internal class HolidayModeStorageImpl(context: Context) : HolidayModeStorage {
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override fun isHolidayModeEnabled(): Boolean {
        // A missing key reads as true, so holiday mode counts as running until it is first turned
        // off.
        return prefs.getBoolean(KEY_ENABLED, true)
    }

    override fun setHolidayModeEnabled(enabled: Boolean) {
        prefs.edit {
            putBoolean(KEY_ENABLED, enabled)
        }
    }
}
