/*
 * Reactive operations for a device's telemetry type and settings: one-shot reads, writes that
 * signal completion, and streams that keep emitting as values change.
 */
package ru.bravania.sdk.telemetry.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.sdk.telemetry.domain.model.TelemetrySettings
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes

interface TelemetryInteractor {
    fun setTelemetry(deviceId: Long, telemetry: TelemetryTypes): Completable
    fun getTelemetry(deviceId: Long): Single<TelemetryTypes>
    fun observeTelemetry(deviceId: Long): Flowable<TelemetryTypes>

    fun setSettings(deviceId: Long, settings: TelemetrySettings): Completable
    fun getSettings(deviceId: Long): Single<TelemetrySettings>
    fun observeSettings(deviceId: Long): Flowable<TelemetrySettings>
}
