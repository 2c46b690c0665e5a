/*
 * Declares the device data contract as RxJava streams: Single for one-shot lookups, Maybe for a
 * value that may be absent, Flowable for an ongoing stream of values, and Completable for writes
 * that report only completion or error.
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

interface DeviceRepository {

    fun getAddresses(): Single<List<String>>
    /** Returns local selected device, if any. */
    fun getSelectedLocal(): Maybe<Device>
    /** Returns selected device. */
    fun getSelected(): Flowable<Device>
    fun getBonded(deviceId: Long): Single<List<Bonded>>

    /**
     * Single either emits the device or errors; it never completes empty.
     */
    fun getDevice(deviceId: Long): Single<Device>

    fun getDevices(deviceIds: List<Long>): Single<List<Device>>

    fun getRemoteDevice(deviceId: Long): Single<Device>

    fun setAddress(deviceId: Long, address: DeviceMac): Completable

    fun setAddressStateAware(
        deviceId: Long,
        address: DeviceMac,
        timeoutMs: Long
    ): Completable

    fun getBlePair(deviceId: Long): Single<DeviceBlePair>

    /**
     * Accepts the same DeviceBlePair type that getBlePair returns.
     */
    fun saveBlePair(deviceBlePair: DeviceBlePair): Completable
}
