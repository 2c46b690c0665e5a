/*
 * Persists one flag that records whether lock settings have been shown, in private
 * SharedPreferences opened lazily on first access.
 */
package ru.bravania.app.biometric

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREF_NAME = "LockSettingsStorage"

private const val KEY_LOCK_SETTINGS_SHOWN = "lockSettingsShown"

interface LockSettingsStorage {
    var lockSettingsIsShown: Boolean
}

class LockSettingsStorageImpl(
    private val context: Context,
) : LockSettingsStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Reads false until first written. The setter's edit applies asynchronously rather than
     * committing.
     */
    override var lockSettingsIsShown: Boolean
        get() = prefs.getBoolean(KEY_LOCK_SETTINGS_SHOWN, false)
        set(value) {
            prefs.edit {
                putBoolean(KEY_LOCK_SETTINGS_SHOWN, value)
            }
        }
}
