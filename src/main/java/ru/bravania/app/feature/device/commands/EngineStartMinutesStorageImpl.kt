/*
 * Stores the last chosen engine start duration in a private SharedPreferences file and reads it
 * back, returning null when nothing has been saved.
 */
package ru.bravania.app.feature.device.commands

import android.content.Context

private const val PREFS_NAME = "EngineStartMinutesStorage"
private const val KEY_MINUTES = "minutes"
private const val NO_SAVED_MINUTES = -1

class EngineStartMinutesStorageImpl constructor(private val context: Context) : EngineStartMinutesStorage {

    private val prefs by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun setMinutes(minutes: Int) {
        prefs.edit()
            .putInt(KEY_MINUTES, minutes)
            .apply()
    }

    override fun getMinutes(): Int? {
        // -1 stands for no saved value, so a stored -1 also reads back as null.
        return prefs.getInt(KEY_MINUTES, NO_SAVED_MINUTES)
            .takeIf { it != NO_SAVED_MINUTES }
    }

}
