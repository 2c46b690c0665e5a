/*
 * Contract for a location source: a stream of positions, started and stopped explicitly.
 */
package ru.bravania.app.feature.device.map.locationengine

import io.reactivex.Flowable

interface LocationEngineManager {

	val location: Flowable<ItemLocation>

	fun requestUpdates()

	fun removeUpdates()
}
