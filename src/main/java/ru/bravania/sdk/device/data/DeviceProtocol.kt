/*
 * Contract for a device source: it sets the id to watch, starts and stops, and streams Device
 * updates.
 */
package ru.bravania.sdk.device.data

import io.reactivex.Flowable

import ru.bravania.sdk.device.domain.model.Device

interface DeviceProtocol {

	fun getDevice(): Flowable<Device>

	fun setDeviceId(deviceId: Long): Unit

	fun start(deviceId: Long): Unit

	fun stop(): Unit
}
