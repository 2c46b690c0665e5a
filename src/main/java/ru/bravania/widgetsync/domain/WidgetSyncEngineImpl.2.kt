package ru.bravania.widgetsync.domain

import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StatusEstablished

private const val TAG = "WidgetSyncEngineImpl"

private const val EMPTY = ""

private const val ID_CONNECTION = 1

private const val ID_SECURITY_STATE = 2

private const val DEFAULT_WIDGET_TRANSPARENCY = 0.6f

private const val STANDALONE_TIMEOUT_IN_SECONDS = 10L

private const val VEHICLE_TIMEOUT_IN_SECONDS = 1L

/**
 * True only when the status is established and its BLE connection is established too; any other
 * state gives false.
 */
internal fun Device.hasBleConnection() = (status as? StatusEstablished)
        ?.bleConnection as? BleConnectionEstablished != null
