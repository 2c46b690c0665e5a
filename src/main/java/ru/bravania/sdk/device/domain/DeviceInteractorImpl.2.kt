package ru.bravania.sdk.device.domain

import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl

private const val TAG = "DeviceInteractor"

private const val ID_GET_SELECTED = 1
private const val ID_RECOVER_BLE_PAIR = 2

private const val BLE_ADDRESS_EMPTY = ""

/**
 * Emits only when state differs by equals from the current value. With no value yet, current is
 * null and never matches, so the first state is always emitted.
 */
internal fun BehaviorSubject<State>.publish(state: State) {
    val current = value
    if (current == state) {
        SLog.w(TAG, "[publish] skip; same state: %s", state)
    } else {
        SLog.i(TAG, "[publish] %s <= %s", state, current)
        onNext(state)
    }
}

/**
 * Returns a copy, leaving the receiver unchanged; GSM and GPS flags come from supportedFeatures.
 */
internal fun Device.adjustTelemetry(): Device =
    copy(
        telemetry = telemetry.updateGsmGps(
            gpsSupported = supportedFeatures.geo,
            gsmSupported = supportedFeatures.gsm
        )
    )

// Replaces GSM / GPS readings with empty values when the device doesn't support them
private fun Telemetry.updateGsmGps(gpsSupported: Boolean, gsmSupported: Boolean): Telemetry = when (this) {
    is TelemetryEmpty ->
        this
    is TelemetryImpl ->
        copy(
            gsm = if (gsmSupported) gsm else SignalLevelEmpty,
            gps = if (gpsSupported) gps else SatelliteCountEmpty
        )
}
