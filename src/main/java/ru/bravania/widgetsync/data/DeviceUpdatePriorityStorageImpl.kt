/*
 * Keeps one priority device id in a private SharedPreferences file that is opened lazily. Reads
 * turn the -1 sentinel into null, so storing -1 reads back as no priority.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import android.content.SharedPreferences

class DeviceUpdatePriorityStorageImpl(private val context: Context) :
    DeviceUpdatePriorityStorage {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override fun getPriorityDeviceId(): Long? {
        val deviceId = prefs.getLong(KEY_PRIORITY_DEVICE_ID, INVALID_DEVICE_ID)
        return if (deviceId != INVALID_DEVICE_ID) deviceId else null
    }

    override fun setPriorityDeviceId(deviceId: Long) {
        prefs.edit().putLong(KEY_PRIORITY_DEVICE_ID, deviceId).apply()
    }

    override fun clear() {
        // Clears every key in this preferences file, and apply writes asynchronously.
        prefs.edit().clear().apply()
    }
}

private const val KEY_PRIORITY_DEVICE_ID = "deviceId"

private const val PREFS_NAME = "DeviceUpdatePriorityStorage"

private const val INVALID_DEVICE_ID = -1L
