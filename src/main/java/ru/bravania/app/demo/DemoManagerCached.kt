/*
 * Persists the demo flag in private shared preferences, so it survives process restarts; the
 * preferences file is opened lazily on first access.
 */
package ru.bravania.app.demo

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class DemoManagerCached(
    private val context: Context
) : DemoManager {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
    }

    /**
     * An unwritten key reads as false.
     */
    override fun isDemoEnabled(): Boolean =
        prefs.getBoolean("isDemoEnabled", false)

    override fun setDemoEnabled(value: Boolean) {
        // commit = true writes synchronously, so the value is stored before this returns.
        prefs.edit(commit = true) {
            putBoolean("isDemoEnabled", value)
        }
    }
}
