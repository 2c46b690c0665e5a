/*
 * Turns Google fused-location results into a Flowable of ItemLocation. requestUpdates asks once
 * for the last known position, then starts one-second updates on the main looper. Both paths push
 * into one subject. removeUpdates unregisters only the periodic callback. Failures of the
 * last-location query are only logged.
 */
package ru.bravania.app.feature.device.map.locationengine

import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

import ru.bravania.lib.log.SLog

class LocationEngineManagerGoogle(
	private val context: Context
) : LocationEngineManager, OnSuccessListener<Location>, OnFailureListener {

	/**
	 * Replays the newest position to each new subscriber; both the one-off listener and the
	 * periodic callback feed it.
	 */
	private val locationSubject = BehaviorSubject.create<ItemLocation>()

	/**
	 * LATEST keeps only the newest unconsumed position when a subscriber is slow.
	 */
	override val location: Flowable<ItemLocation> =
		locationSubject.toFlowable(BackpressureStrategy.LATEST)

	private val locationProviderClient: FusedLocationProviderClient by lazy {
		LocationServices.getFusedLocationProviderClient(context)
	}

	/**
	 * Lazy, so the same callback object is registered in requestUpdates and later removed in
	 * removeUpdates.
	 */
	private val locationCallback: LocationCallback by lazy {
		object : LocationCallback() {
			override fun onLocationResult(result: LocationResult) {
				super.onLocationResult(result)
				result.lastLocation?.let { currentLocation ->
					locationSubject.onNext(
						ItemLocation(currentLocation.latitude, currentLocation.longitude)
					)
				}
			}
		}
	}

	// Success listener
	override fun onSuccess(currentLocation: Location?) {
		currentLocation?.let {
			locationSubject.onNext(ItemLocation(it.latitude, it.longitude))
		}
	}

	// Failure listener
	override fun onFailure(e: Exception) {
		SLog.e(TAG, "[onFailure] %s", e)
	}

	override fun requestUpdates() {
		// The last known position may be null; onSuccess then emits nothing.
		locationProviderClient.lastLocation.addOnSuccessListener(this).addOnFailureListener(this) // first
		locationProviderClient.requestLocationUpdates(
			createLocationRequest(),
			locationCallback,
			Looper.getMainLooper()
		)
	}

	override fun removeUpdates() {
		locationProviderClient.removeLocationUpdates(locationCallback)
	}

	private fun createLocationRequest(): LocationRequest {
		return LocationRequest.create().apply {
			interval = LOCATION_UPDATES_INTERVAL
			// Up to 5000 ms of positions may be delivered together in one batch.
			maxWaitTime = MAX_WAIT_TIME_MILLIS
		}
	}

	private companion object {
		const val LOCATION_UPDATES_INTERVAL = 1000L
		const val MAX_WAIT_TIME_MILLIS = 5000L
		const val TAG = "LocationEngineManagerGoogle"
	}
}
