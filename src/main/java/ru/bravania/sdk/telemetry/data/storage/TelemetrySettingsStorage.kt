/*
 * Contract for reading and writing one device's telemetry settings, keyed by a numeric device id.
 */
package ru.bravania.sdk.telemetry.data.storage

import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings

interface TelemetrySettingsStorage {
    fun getSetting(deviceId: Long): TelemetrySettings
    fun setSetting(deviceId: Long, value: TelemetrySettings)
}
