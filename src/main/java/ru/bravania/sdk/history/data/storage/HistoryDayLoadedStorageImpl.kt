/*
 * Keeps the flags as true booleans in a private SharedPreferences file, with one key per timestamp
 * and device id; clear wipes every flag at once.
 */
package ru.bravania.sdk.history.data.storage

import android.content.Context

private const val PREF_NAME = "HistoryDayLoadedStorageImpl"
private const val DAYS_LOADED = "days_loaded"

internal class HistoryDayLoadedStorageImpl(
        context: Context
) : HistoryDayLoadedStorage {

    private val prefs by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }

    override fun putDayFullyLoaded(deviceId: Long, timestamp: Long) {
        prefs.edit().putBoolean(dayFullyLoadedKey(deviceId, timestamp), true).apply()
    }


    /**
     * An absent key reads as false, so a day never marked counts as not loaded.
     */
    override fun getDayFullyLoaded(deviceId: Long, timestamp: Long): Boolean =
            prefs.getBoolean(dayFullyLoadedKey(deviceId, timestamp), false)


    override fun clear() {
        prefs.edit().clear().apply()
    }
}

/**
 * Timestamp comes before device id: timestamp 1000 and device 7 give days_loaded_1000_7, so put
 * and get must pass exactly the same timestamp.
 */
private fun dayFullyLoadedKey(deviceId: Long, timestamp: Long) = "${DAYS_LOADED}_${timestamp}_$deviceId"
