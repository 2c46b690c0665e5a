/*
 * Stores, per device, the time a tariff offer was last shown, in a private SharedPreferences file,
 * and returns null when no time is stored.
 */
package ru.bravania.app.informing.availabilitymanager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "TariffOfferInformingStorage"
private const val KEY_LAST_SHOWN_TS = "lastShownTs"
/**
 * getLong returns this when the key is absent, so a stored -1 also reads back as null.
 */
private const val INVALID_TS = -1L


internal class TariffOfferInformingStorageImpl(
        private val context: Context
) : TariffOfferInformingStorage {

    /**
     * Lazy, so the preferences file is not opened until the first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun getLastShownTs(deviceId: Long): Long? {
        val ts = prefs.getLong(getLastShowTsKey(deviceId), INVALID_TS)
        return if (ts != INVALID_TS) ts else null
    }

    override fun setLastShownTs(deviceId: Long, ts: Long) {
        prefs.edit {
            putLong(getLastShowTsKey(deviceId), ts)
        }
    }

    private fun getLastShowTsKey(deviceId: Long): String {
        // Device 42 gets the key lastShownTs_42, so each device keeps its own timestamp.
        return "${KEY_LAST_SHOWN_TS}_$deviceId"
    }
}
