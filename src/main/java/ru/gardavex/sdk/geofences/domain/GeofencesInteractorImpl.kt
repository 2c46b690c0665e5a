/*
 * Implements the interactor by passing each call straight to the repository and returning its
 * Completable or Flowable unchanged, so threading, caching and error behaviour come entirely from
 * the repository implementation.
 */
package ru.gardavex.sdk.geofences.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.gardavex.sdk.geofences.domain.model.Geofences

private const val TAG = "GeofencesInteractor"

internal class GeofencesInteractorImpl(
    private val repository: GeofencesRepository,
    private val scheduler: Scheduler
) : GeofencesInteractor {

    override fun createGeofence(deviceId: Long, geofence: Geofence): Completable {
        return repository.createGeofence(deviceId, geofence)
    }

    /**
     * No subscribeOn or observeOn is applied here, so emissions arrive on whatever thread the
     * repository stream uses.
     */
    override fun observeGeofences(deviceId: Long): Flowable<Geofences> {
        return repository.observeGeofences(deviceId)

    }

    override fun refreshGeofences(deviceId: Long): Completable {
        return repository.refreshGeofences(deviceId)
    }

    override fun updateGeofence(geofence: Geofence): Completable {
        return repository.updateGeofence(geofence)
    }

    override fun deleteGeofence(geofenceId: String): Completable {
        return repository.deleteGeofence(geofenceId)
    }
}
