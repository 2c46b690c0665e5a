/*
 * Richer DeviceItem variant bundling the SDK Device, command progress, a telemetry list, the
 * latest Event, timers and a timestamp string.
 */
package ru.bravania.app.wearengine.model

import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.wearengine.model.Event

/**
 * schemeVersion defaults to 3, the same value as DeviceItem.kt's file-private constant, which this
 * file cannot reference.
 */
data class DeviceItemSmart(
    // Current data scheme version
    val schemeVersion: Int = 3,
    val cmdState: CommandState,
    override val deviceId: Long,
    override val isDeviceOnline: Boolean,
    override val commands: Commands,
    val telemetry: List<TelemetryItem>,
    val lastEvent: Event,
    val timers: Timers,
    val device: Device,
    val timestamp: String
) : DeviceItem()
