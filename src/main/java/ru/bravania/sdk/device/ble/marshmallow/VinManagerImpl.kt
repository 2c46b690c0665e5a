/*
 * Turns the SleManager state stream into a stream of Vin values for the VinManager contract.
 */
package ru.bravania.sdk.device.ble.marshmallow

import io.reactivex.Flowable
import io.reactivex.Scheduler

import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.model.SleVinImpl
import ru.gardavex.ble.sle.state.SleState
import ru.gardavex.ble.sle.state.SleStateReady
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.bluetooth.Vin
import ru.bravania.sdk.common.bluetooth.VinManager

private const val TAG = "VinManager"

class VinManagerImpl(
	private val sleManager: SleManager,
	private val scheduler: Scheduler
) : VinManager {

	/**
	 * Each access builds a new stream. States other than SleStateReady, and ready states whose vin
	 * is not SleVinImpl, are dropped without error, so a subscriber gets nothing until such a
	 * ready state arrives. Both subscription and delivery run on the given scheduler.
	 */
	override val vin: Flowable<Vin> get() = sleManager.state
		.observeOn(scheduler)
		.subscribeOn(scheduler)
		.doOnSubscribe { SLog.v(TAG, "[getVin] no args") }
		.filter { it is SleStateReady && it.vin is SleVinImpl }
		.map { it as SleStateReady }
		.map { it.vin }
		.filter { it is SleVinImpl }
		.map { it as SleVinImpl }
		.map { it.vin }
		.map { Vin(it) }
		.doOnNext { vin -> SLog.v(TAG, "[getVin] vin: %s", vin) }
		.doOnError { e -> SLog.e(TAG, "[getVin] failed: %s", e) }
}
