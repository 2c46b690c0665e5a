/*
 * Saves and reads one DeviceBlePair per device id in CacheStorage, with both operations running on
 * the given scheduler. Entries are keyed by entryKey. A read fails with
 * DeviceSettingsEmptyPairException both when no entry exists and when the stored pair has a blank
 * address.
 */
package ru.bravania.sdk.device.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager
import ru.bravania.sdk.device.data.model.DeviceBlePair

private const val TAG = "DeviceBleSettingsManager"

private const val KEY_DEVICE_BLE_PAIR = "deviceBlePair"

class DeviceBleSettingsManagerImpl(
	private val cacheStorage: CacheStorage,
	private val scheduler: Scheduler
) : DeviceBleSettingsManager {

	override fun saveBlePair(deviceBlePair: DeviceBlePair): Completable =
		Completable.fromAction {
			SLog.v(TAG, "[saveBlePair] pair: %s", deviceBlePair.address)
			cacheStorage.putTyped(deviceBlePair.deviceId.entryKey(), deviceBlePair)
		}
			.subscribeOn(scheduler)

	override fun getBlePair(deviceId: Long): Single<DeviceBlePair> =
		Single.create<DeviceBlePair> { emitter ->
			cacheStorage
				.getTyped<DeviceBlePair>(deviceId.entryKey(), DeviceBlePair::class.java)
				?.let { pair ->
					SLog.v(TAG, "[getBlePair] pair: %s", pair)
					// A stored pair with a blank address counts as absent, so saving such a pair
					// never makes getBlePair succeed.
					if (pair.address.isBlank()) {
						emitter.onError(DeviceSettingsEmptyPairException("No saved pair for deviceId: $deviceId"))
					} else {
						emitter.onSuccess(pair)
					}
				} ?: emitter.onError(DeviceSettingsEmptyPairException("No saved pair for deviceId: $deviceId"))
		}
			.subscribeOn(scheduler)

	/**
	 * Builds the cache key from the prefix and the id. For example, id 42 gives
	 * "deviceBlePair_42".
	 */
	private fun Long.entryKey(): String = "${KEY_DEVICE_BLE_PAIR}_${this}"
}
