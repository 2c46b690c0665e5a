/*
 * Stores each device's telemetry settings as a single boolean in private shared preferences, with
 * one key per device.
 */
package ru.bravania.sdk.telemetry.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings

private const val NAME = "app_prefs"
private const val ONE_RAW_ENABLED = "one_raw_enabled"

internal class TelemetrySettingsStorageImpl(
    private val defaultOneRawEnabled: Boolean,
    private val context: Context
) : TelemetrySettingsStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * The key is the flag name, an underscore and the id, so device 42 uses "one_raw_enabled_42".
     * A missing key yields the constructor default.
     */
    override fun getSetting(deviceId: Long): TelemetrySettings =
        TelemetrySettings(prefs.getBoolean(ONE_RAW_ENABLED.plus("_").plus(deviceId), defaultOneRawEnabled))

    override fun setSetting(deviceId: Long, settings: TelemetrySettings) {
        // commit = true writes synchronously, so the value is on disk when this returns.
        prefs.edit(commit = true) {
            putBoolean(ONE_RAW_ENABLED.plus("_").plus(deviceId), settings.oneRawEnabled)
        }
    }
}
