/*
 * Declares file-private timeouts, ids and defaults, plus the Device extension hasBleConnection. It
 * is true only when the status is StatusEstablished and its bleConnection is
 * BleConnectionEstablished; any other status or connection state gives false.
 */
package ru.bravania.app.feature.device.settings.ble

import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEstablished

private const val TAG = "BleSettingsViewModel"
private const val BLE_DEVICE_CONNECT_TIMEOUT_MS = 8000L // 8 sec
private const val BLE_DEVICE_UNPAIR_TIMEOUT_MS = 1000L // 1 sec
private const val GET_MANUFACTURER_TIMEOUT_MS = 7000L // 7 sec
/**
 * Same seven-second limit as GET_MANUFACTURER_TIMEOUT_MS, given in seconds, so change both
 * together.
 */
private const val GET_MANUFACTURER_TIMEOUT_SECONDS = 7L
private const val EMPTY = ""
private const val DEFAULT_STEP = 0
private const val DEFAULT_DEVICE_COUNT = 0
private const val MANUFACTURER_STARLINE = "StarLine"
private const val ID_STATE = 1
private const val ID_GET_BLE_DEVICES = 2
private const val ID_SET_ADDRESS = 3
private const val ID_AUTO_CONNECT = 4
private const val ID_DEACTIVATE = 5

// region BleSettingsViewModel Helpers

private val Device.hasBleConnection: Boolean
    get() = ((status as? StatusEstablished)?.bleConnection is BleConnectionEstablished)

// endregion
