/*
 * Keeps the day-before flag for each device and phone pair in a private SharedPreferences file,
 * keyed by shownDayBeforeKey so that reads and writes for one pair use the same entry.
 */
package ru.bravania.app.informing.availabilitymanager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "BalanceInformingStorage"

class BalanceInformingStorageImpl(
    private val context: Context,
) : BalanceInformingStorage {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * An unset key reads as false, so a pair that was never marked counts as not shown.
     */
    override fun isShownDayBefore(deviceId: Long, phone: String) = prefs.getBoolean(
        shownDayBeforeKey(deviceId, phone),
        false
    )

    override fun setShownDayBefore(deviceId: Long, phone: String, shown: Boolean) {
        prefs.edit {
            putBoolean(shownDayBeforeKey(deviceId, phone), shown)
        }
    }
}
