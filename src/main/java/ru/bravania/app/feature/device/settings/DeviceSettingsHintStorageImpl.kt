/*
 * Persists hint hidden flags in a private SharedPreferences file, with one boolean per device id
 * and hint type, under keys built by hintHiddenKey.
 */
package ru.bravania.app.feature.device.settings

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

class DeviceSettingsHintStorageImpl(private val context: Context) : DeviceSettingsHintStorage {

    /**
     * Opened lazily, so the preferences file is first touched on the first read or write rather
     * than at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun isHintHidden(
        deviceId: Long,
        type: ItemDeviceSettingHintType
    ): Boolean {
        // A missing key reads as false, so a hint counts as not hidden until setHintHidden stores
        // true.
        return prefs.getBoolean(hintHiddenKey(deviceId, type), false)
    }

    override fun setHintHidden(
        deviceId: Long,
        type: ItemDeviceSettingHintType,
        hidden: Boolean
    ) {
        // The core-ktx edit extension defaults to apply(), so the write is committed
        // asynchronously.
        prefs.edit {
            putBoolean(hintHiddenKey(deviceId, type), hidden)
        }
    }
}
