/*
 * Keeps the default-alarm-shown flag as a boolean in a private SharedPreferences file, so it
 * survives app restarts.
 */
package ru.bravania.app.feature.alarmsettings

import android.content.Context
import android.content.SharedPreferences

private const val SHARED_PREFERENCE_NAME = "SettingsAlarm"
private const val DEFAULT_ALARM_ACTIVATED = "firstTimeActivated"

class AlarmStorageImpl(private val context: Context) : AlarmStorage {
    /**
     * Lazy, so the preferences file is opened on first use rather than at construction.
     */
    private val sharedPreference: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    override fun markDefaultAlarmShown() {
        // apply() writes to disk asynchronously, but a read made right after already sees true.
        sharedPreference.edit()
            .putBoolean(DEFAULT_ALARM_ACTIVATED, true)
            .apply()
    }

    override fun isDefaultAlarmShown(): Boolean {
        // Returns false until markDefaultAlarmShown has run, and nothing here clears it again.
        return sharedPreference.getBoolean(DEFAULT_ALARM_ACTIVATED, false)
    }
}
