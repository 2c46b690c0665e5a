/*
 * Declares the device store contract as RxJava Single or Completable results. It covers lookups by
 * id, name and address, selecting a device, assigning addresses, bulk insert or update, reordering
 * and deletion.
 */
package ru.bravania.sdk.device.data

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Pair

import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceAddress

interface DeviceDAO {

	fun findById(id: Long): Single<Device>

	/**
	 * The Pair holds the stored address first and the Device second.
	 */
	fun findAddressed(id: Long): Single<Pair<String?, Device>>

	fun findAddress(id: Long): Single<String>

	fun findSelected(): Single<Device>

	fun findSelectedAddress(): Single<DeviceAddress>

	fun findByIds(ids: List<Long>): Single<List<Device>>

	fun findByName(name: String): Single<List<Device>>

	fun getAddresses(): Single<List<String>>

	fun getDevices(): Single<List<Device>>

	fun setAddress(id: Long, address: String?): Completable

	fun select(id: Long): Completable

	fun selectOnly(id: Long): Completable

	fun deselect(): Completable

	fun insertOrUpdate(devices: List<Device>): Completable

	fun update(device: Device): Completable

	fun delete(id: Long): Completable

	fun delete(ids: List<Long>): Completable

	fun deleteAll(): Completable

	fun reorder(expectedOrder: List<Long>): Completable

	fun findByAddress(address: String): Single<Device>

	/**
	 * The result maps each found address to the id of the device that holds it.
	 */
	fun findByAddresses(addresses: Set<String>): Single<Map<String, Long>>
}
