/*
 * Persists the last known device name in a private SharedPreferences file. It returns a
 * caller-supplied default when nothing is stored.
 */
package ru.bravania.app.speechwidget.data

import android.content.Context
import android.content.SharedPreferences

import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage

private const val KEY_DEVICE_NAME = "deviceName"
private const val PREFS_NAME = "WidgetManager"

class SpeechWidgetStorageImpl(
    private val context: Context
) : SpeechWidgetStorage {

    /**
     * Opened on first access, so constructing the storage does no disk work.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun setDeviceName(name: String) {
        prefs.edit().putString(KEY_DEVICE_NAME, name).apply()
    }

    /**
     * The elvis covers the platform-typed null that getString may return.
     */
    override fun getDeviceName(defaultName: String): String =
        prefs.getString(KEY_DEVICE_NAME, defaultName) ?: defaultName
}
