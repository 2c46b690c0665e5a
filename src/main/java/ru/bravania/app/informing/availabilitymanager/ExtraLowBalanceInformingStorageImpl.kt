/*
 * Stores the last extra-low notice time for each device and phone in a private SharedPreferences
 * file that is opened lazily on first access.
 */
package ru.bravania.app.informing.availabilitymanager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val KEY_SHOW_TS = "showTs"

/**
 * Default that getLong returns for an absent key; getShowTs turns it into null.
 */
private const val MISSING_SHOW_TS = -1L

/**
 * Example: device 5 with an empty phone gives "showTs_5_".
 */
private fun showTsPrefsKey(
    deviceId: Long,
    phone: String
) = "${KEY_SHOW_TS}_${deviceId}_${phone}"


private const val PREFS_NAME = "ExtraLowBalanceInformingStorage"

class ExtraLowBalanceInformingStorageImpl(
    private val context: Context,
) : ExtraLowBalanceInformingStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }


    /**
     * MISSING_SHOW_TS marks a missing value, so a stored -1 reads back as null, the same as no entry.
     */
    override fun getShowTs(deviceId: Long, phone: String): Long? {
        return prefs.getLong(
            showTsPrefsKey(deviceId, phone),
            MISSING_SHOW_TS,
        ).let { value ->
            when (value) {
                MISSING_SHOW_TS -> null
                else -> value
            }
        }
    }


    /**
     * Overwrites any earlier time for the same key; the KTX edit helper applies the change
     * asynchronously by default.
     */
    override fun setShowTs(deviceId: Long, phone: String, ts: Long) {
        prefs.edit {
            putLong(showTsPrefsKey(deviceId, phone), ts)
        }
    }
}
