package ru.bravania.app.informing.availabilitymanager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "ExtraLowBalanceInformingStorage"

class ExtraLowBalanceInformingStorageImpl(
    private val context: Context,
) : ExtraLowBalanceInformingStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }


    /**
     * INVALID_TS marks a missing value, so a stored -1 reads back as null, the same as no entry.
     */
    override fun getShowTs(deviceId: Long, phone: String): Long? {
        return prefs.getLong(
            showTsKey(deviceId, phone),
            INVALID_TS,
        ).let { value ->
            when (value) {
                INVALID_TS -> null
                else -> value
            }
        }
    }


    override fun setShowTs(deviceId: Long, phone: String, ts: Long) {
        prefs.edit {
            // The edit helper applies the change asynchronously by default.
            putLong(showTsKey(deviceId, phone), ts)
        }
    }
}
