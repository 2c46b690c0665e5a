/*
 * Data-source contract for a device's telemetry type and settings: writes only signal completion,
 * and reads yield a single value.
 */
package ru.bravania.sdk.telemetry.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes

interface TelemetryRepository {
    fun setTelemetry(deviceId: Long, telemetry: TelemetryTypes): Completable
    fun getTelemetry(deviceId: Long): Single<TelemetryTypes>

    fun setSettings(deviceId: Long, telemetrySettings: TelemetrySettings): Completable
    fun getSettings(deviceId: Long): Single<TelemetrySettings>
}
