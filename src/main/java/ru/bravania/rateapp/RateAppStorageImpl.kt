/*
 * Keeps the shown flag in private SharedPreferences named by prefsName, so each provider with a
 * distinct name gets its own flag, which defaults to false.
 */
package ru.bravania.rateapp

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class RateAppStorageImpl(
    prefsName: String,
    private val context: Context,
) : RateAppStorage {
    /**
     * Opened lazily, on the first read or write.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    override fun isShown(): Boolean {
        return prefs.getBoolean(KEY_SHOWN, false)
    }

    override fun setShown(shown: Boolean) {
        prefs.edit {
            putBoolean(KEY_SHOWN, shown)
        }
    }
}
