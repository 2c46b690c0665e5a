/*
 * Keeps a show-once flag in private SharedPreferences. It reads true until
 * setDistanceToEmptyDialogAlreadyShown writes false, and then stays false across launches.
 */
package ru.bravania.app.feature.device.control

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "Tooltip"

private const val KEY_SHOW_DISTANCE_TO_EMPTY_TOOLTIP = "showDistanceToEmpty"

private const val DEFAULT_SHOW_DISTANCE_TO_EMPTY = true

private const val ALREADY_SHOWN_VALUE = false

class TelemetryStorageImpl(private val context: Context) : TelemetryStorage {

    /**
     * Opened lazily on first access, so constructing the class does no preferences work.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override val showDistanceToEmpty: Boolean
        get() = prefs.getBoolean(
            KEY_SHOW_DISTANCE_TO_EMPTY_TOOLTIP, DEFAULT_SHOW_DISTANCE_TO_EMPTY
        )

    override fun setDistanceToEmptyDialogAlreadyShown() {
        prefs.edit()
            .putBoolean(KEY_SHOW_DISTANCE_TO_EMPTY_TOOLTIP, ALREADY_SHOWN_VALUE)
            .apply()
    }

}
