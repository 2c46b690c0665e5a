/*
 * Defines the device-domain contract: a stream of selection state, lookups for devices, bonded
 * entries and addresses, and calls that assign a device address and store or read a device's BLE
 * pair.
 */
package ru.bravania.sdk.device.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.bravania.sdk.device.data.model.DeviceBlePair
import ru.bravania.sdk.device.domain.model.Bonded
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceMac
import ru.bravania.sdk.device.domain.model.State

interface DeviceInteractor {

    val state: Flowable<State>

    fun getSelectedDeviceLocal(): Maybe<Device>

    fun getRemoteDevice(deviceId: Long): Single<Device>

    fun getDevice(deviceId: Long): Single<Device>

    fun getDevices(deviceIds: List<Long>): Single<List<Device>>

    fun getBonded(deviceId: Long): Single<List<Bonded>>

    fun setAddress(deviceId: Long, address: DeviceMac): Completable

    /**
     * Overrides cannot redeclare a default value, so a call through this interface that omits
     * timeoutMs uses the 15 000 ms constant below.
     */
    fun setAddressStateAware(deviceId: Long, address: DeviceMac, timeoutMs: Long = SET_ADDRESS_TIMEOUT_MS): Completable

    fun saveBlePair(deviceBlePair: DeviceBlePair): Completable

    fun getBlePair(deviceId: Long): Single<DeviceBlePair>

    fun getAddresses(): Single<List<String>>
}

private const val SET_ADDRESS_TIMEOUT_MS = 15_000L
