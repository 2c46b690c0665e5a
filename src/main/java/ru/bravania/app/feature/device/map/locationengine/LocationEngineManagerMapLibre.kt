/*
 * Does the same as the Google variant, on top of MapLibre's default location engine.
 * requestUpdates fetches the last position, then asks for high-accuracy updates every second on
 * the main looper. This object is the callback for both calls, so positions from either arrive in
 * onSuccess and go into one subject. removeUpdates must get the same instance to unregister.
 */
package ru.bravania.app.feature.device.map.locationengine

import android.content.Context
import android.os.Looper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineDefault
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult

import ru.bravania.lib.log.SLog

class LocationEngineManagerMapLibre(
	private val context: Context
) : LocationEngineManager, LocationEngineCallback<LocationEngineResult> {

	/**
	 * Replays the newest position to new subscribers; LATEST below keeps only the newest one for
	 * slow subscribers.
	 */
	private val locationSubject = BehaviorSubject.create<ItemLocation>()

	override val location: Flowable<ItemLocation> =
		locationSubject.toFlowable(BackpressureStrategy.LATEST)

	private val locationEngine: LocationEngine by lazy {
		LocationEngineDefault.getDefaultLocationEngine(context)
	}

	override fun requestUpdates() {
		locationEngine.getLastLocation(this) // first
		locationEngine.requestLocationUpdates(
			createLocationRequest(),
			this,
			Looper.getMainLooper()
		)
	}

	override fun removeUpdates() {
		locationEngine.removeLocationUpdates(this)
	}

	// Callback method for receiving location update results
	override fun onSuccess(result: LocationEngineResult?) {
		// A null result, or a result without a last location, emits nothing.
		result?.lastLocation?.let { currentLocation ->
			locationSubject.onNext(ItemLocation(currentLocation.latitude, currentLocation.longitude))
		}
	}

	// Callback method executed when the Engine is unable to get a location
	// or an error has occurred.
	override fun onFailure(exception: Exception) {
		// Nothing is emitted on failure, so the stream keeps its previous value.
		SLog.e(TAG, "[onFailure] %s", exception)
	}

	private fun createLocationRequest(): LocationEngineRequest {
		return LocationEngineRequest.Builder(LOCATION_UPDATES_INTERVAL)
			.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
			.setMaxWaitTime(MAX_WAIT_TIME_MILLIS)
			.build()
	}

	private companion object {
		const val LOCATION_UPDATES_INTERVAL = 1000L
		const val MAX_WAIT_TIME_MILLIS = 5000L
		const val TAG = "LocationEngineManagerMapLibre"
	}
}
