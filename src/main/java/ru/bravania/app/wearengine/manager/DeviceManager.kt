/*
 * Declares the device data source for the wearable side. getDeviceItem creates a base item for a
 * device and wear type. Each of the other calls takes such an item and emits updated copies with
 * commands, command state, last event, telemetry or timers filled in.
 */
package ru.bravania.app.wearengine.manager

import io.reactivex.Flowable
import ru.bravania.app.wearengine.model.DeviceItem
import ru.bravania.app.wearengine.model.DeviceItemUndefined
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType

interface DeviceManager {

    val deviceItemUndefined: Flowable<DeviceItemUndefined>

    fun getDeviceItem(
        device: Device,
        deviceType: DeviceWearItemType
    ): Flowable<DeviceItem>

    fun getCmdState(
        item: DeviceItem
    ): Flowable<DeviceItem>

    fun getCommands(
        item: DeviceItem,
        device: Device
    ): Flowable<DeviceItem>

    fun getLastEvent(
        item: DeviceItem
    ): Flowable<DeviceItem>

    fun getTelemetry(
        item: DeviceItem
    ): Flowable<DeviceItem>

    fun getTimers(
        item: DeviceItem
    ): Flowable<DeviceItem>
}
